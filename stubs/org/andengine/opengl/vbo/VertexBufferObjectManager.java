// Stand-in for AndEngine GLES2's VertexBufferObjectManager: nothing is drawn here, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
