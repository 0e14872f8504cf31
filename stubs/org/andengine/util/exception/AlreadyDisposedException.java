// Stand-in for AndEngine GLES2's AlreadyDisposedException: dispose() called twice.
package org.andengine.util.exception;

public class AlreadyDisposedException extends RuntimeException {
}
