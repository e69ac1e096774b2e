/*
 * Looks up the location of a named attribute (type 1) or uniform (type 2) in a linked GL program,
 * passes it to Egloo's location check and stores it as both handle and location.
 */
package app.gl;

import android.opengl.GLES20;

import kotlin.NoWhenBranchMatchedException;

import com.otaliastudios.opengl.core.Egloo;

public final class ShaderVariable   {

    public final int handle;
    public final int location;

    public ShaderVariable(int shaderProgramId, int type, final String name) {
        int location;

        switch(type) {
            case 1: {
                location = GLES20.glGetAttribLocation(shaderProgramId, name);
            }
            break;

            case 2: {
                location = GLES20.glGetUniformLocation(shaderProgramId, name);
            }
            break;

            default: {
               // Any type other than 1 or 2 throws before a GL call is made.
               throw new NoWhenBranchMatchedException();
            }

        }

        this.location = location;
        Egloo.checkGlProgramLocation(location, name);
        this.handle = location;
    }


}
