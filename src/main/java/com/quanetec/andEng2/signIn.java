/*
 * Declares an empty public class with no fields or methods.
 */
package com.quanetec.andEng2;

public class signIn {}
