// Stand-in for the multimedia GL library's texture-drawing program (the OpenGL renderer is not rebuilt): remembers its kind only.
package com.alipay.multimedia.gles;

public class Texture2dProgram {
    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT, TEXTURE_EXT_TRANSPARENT, TEXTURE_EXT_CLEAR_BACK
    }

    private final ProgramType mProgramType;

    public Texture2dProgram(ProgramType programType) {
        mProgramType = programType;
    }
}
