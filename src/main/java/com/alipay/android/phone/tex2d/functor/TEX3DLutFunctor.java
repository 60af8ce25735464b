/*
 * Recolours every pixel of a source texture through a lookup-table texture laid out as 8x8 tiles
 * of 64x64 cells in a 512x512 image. Blue picks two neighbouring tiles, red and green pick the
 * cell inside each tile, and the two samples are blended by the fractional part of blue. The
 * fragment shader text is built per texture target so external OES textures get the matching
 * sampler type and extension line. onRender binds the source to texture unit 0 and the table to
 * unit 1, sets both matrices and draws one four-vertex strip. The constants 63, 8, 0.125 and 512
 * fix that layout.
 */
package com.alipay.android.phone.tex2d.functor;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.alipay.android.phone.tex2d.TEXUtil;
import com.alipay.android.phone.tex2d.source.TEXSource;

public class TEX3DLutFunctor extends TEXBaseFilterFunctor {


    @Override
    public String getFragmentShader(int texTarget0, int texTarget1) {
        String header = "";
        // The extension directive must come first in the shader, and it is needed if either input
        // is an external texture.
        if (texTarget0 == GLES11Ext.GL_TEXTURE_EXTERNAL_OES || texTarget1 == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            header = "#extension GL_OES_EGL_image_external : require\n";
        }
        // Worked example: b = 0.5 gives blueColor 31.5; floor 31 gives quad1 (7, 3), ceil 32 gives
        // quad2 (0, 4), and the blend weight is 0.5. With r = 0, texPos1.x = 7 * 0.125 + 0.5/512,
        // the centre of the tile's first pixel column; with r = 1 it adds 0.125 - 1/512 and lands
        // on the centre of its last column, 511.5/512. The final mix with weight 1.0 yields the
        // table colour with the source pixel's alpha.
        return header + "    precision mediump float;\n" +
                "    varying highp vec2 textureCoordinate;\n" +
                "    uniform " + (texTarget0 == GLES11Ext.GL_TEXTURE_EXTERNAL_OES ? "samplerExternalOES" : "sampler2D") + " inputImageTexture;\n" +
                "    uniform " + (texTarget1 == GLES11Ext.GL_TEXTURE_EXTERNAL_OES ? "samplerExternalOES" : "sampler2D") + " inputImageTexture2; // lut\n" +
                "    void main() {\n" +
                "        vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "        // lut是一张nxnxn的图片，比如64x64x64的图片，它由8x8=64个小方格组成，由blue分量作为索引。\n" +
                "        // 每一个方格又是64x64的矩阵，red是该小方格的横坐标，green是纵坐标。插值方案为：\n" +
                "        // 1. 根据blue查找所有的方格下标，范围0-63\n" +
                "        // 2. 查找该下标所在的两个相邻小方格起始位置，范围0-7\n" +
                "        // 3. 取两个相邻小方格中的坐标\n" +
                "        // 4. 插值\n" +
                "        \n" +
                "        // 蓝色作为LUT中方格的下标\n" +
                "        float blueColor = textureColor.b * 63.0;\n" +
                "        \n" +
                "        // 取下边界方格和上边界方格，下边界指与此b分量最接近的下边界方格，如b分量为0.2，则下边界方格为0方格，上边界方格为1方格\n" +
                "        vec2 quad1;\n" +
                "        quad1.y = floor(floor(blueColor) / 8.0);\n" +
                "        quad1.x = floor(blueColor) - (quad1.y * 8.0);\n" +
                "        \n" +
                "        vec2 quad2;\n" +
                "        quad2.y = floor(ceil(blueColor) / 8.0);\n" +
                "        quad2.x = ceil(blueColor) - (quad2.y * 8.0);\n" +
                "        \n" +
                "        // 从下边界大方格中，获取对应的小方格坐标，通过r值确定横坐标，通过g值确定纵坐标\n" +
                "        // 这里进行的乘法操作是为了将坐标进行归一化，也就是都除了LUT图宽512，同时由于所求坐标值必须是每个像素格的中心位置，\n" +
                "        // 所以进行了0.5像素偏移和1像素偏移，它的效果是，如果r或者g分量为0，则刚好向右偏移0.5像素，不为0则向左偏移0.5像素，从而保证取到正确的像素格。\n" +
                "        vec2 texPos1;\n" +
                "        texPos1.x = (quad1.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);\n" +
                "        // 因为lut在由image->texture时已经做了沿y轴的flip转到OpenGL坐标系中，所以这里读取时需要重新做一次flip操作，即最前面的\"1.0 - \"\n" +
                "        texPos1.y = (((quad1.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g)));\n" +
                "        \n" +
                "        vec2 texPos2;\n" +
                "        texPos2.x = (quad2.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.r);\n" +
                "        // 因为lut在由image->texture时已经做了沿y轴的flip转到OpenGL坐标系中，所以这里读取时需要重新做一次flip操作，即最前面的\"1.0 - \"\n" +
                "        texPos2.y = (((quad2.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * textureColor.g)));\n" +
                "        \n" +
                "        // 取上下边界对应像素值\n" +
                "        vec4 newColor1 = texture2D(inputImageTexture2, texPos1);\n" +
                "        vec4 newColor2 = texture2D(inputImageTexture2, texPos2);\n" +
                "        // mix 方法根据 b 分量进行两个像素值的混合\n" +
                "        vec4 newColor = mix(newColor1, newColor2, fract(blueColor));\n" +
                "        gl_FragColor = mix(textureColor, vec4(newColor.rgb, textureColor.w), 1.0);\n" +
                "    }";
    }


    /**
     * Same text as BASE_VERTEX_SHADER in the base class; uTexMatrix transforms each texture
     * coordinate before it reaches the fragment shader.
     */
    @Override
    public String getVertexShader() {
        return "attribute highp vec4 position;\n" +
                "attribute highp vec4 texcoord;\n" +
                "uniform mat4 mvpMatrix;\n" +
                "uniform mat4 uTexMatrix;\n" +
                " varying highp vec2 textureCoordinate;\n" +
                " void main()\n" +
                " {" +
                "     gl_Position = mvpMatrix * position;\n" +
                "     textureCoordinate = (uTexMatrix * texcoord).xy;\n" +
                " }";
    }

    @Override
    public void onRender() {
        // Requires at least two sources in this order, the image first and the table second, and a
        // program already in mProgram.
        TEXSource source = mSourceList.get(0);
        TEXSource lutSource = mSourceList.get(1);

        mProgram.use();

        // Each vertex takes two floats from the shared position and coordinate buffers.
        mProgram.setVertexAttriArray("position", 2, TEXUtil.VERTEX_POSITION_BUFFER);
        mProgram.setVertexAttriArray("texcoord", 2, TEXUtil.TEX_COORDS_BUFFER);

        mProgram.setUniformMatrix4fv("mvpMatrix", mTRSMatrix);
        // Only the image source's coordinate matrix is applied; the table is sampled at the
        // coordinates computed in the fragment shader.
        mProgram.setUniformMatrix4fv("uTexMatrix", source.getCoordMatrix());

        // Units 0 and 1 must match the sampler values set right after each bind.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(source.getTextureTarget(), source.getTextureId());
        mProgram.setSampler2D("inputImageTexture", 0);


        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 1);
        GLES20.glBindTexture(lutSource.getTextureTarget(), lutSource.getTextureId());
        mProgram.setSampler2D("inputImageTexture2", 1);

        // Four vertices as a triangle strip cover the viewport with a single quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        mProgram.unuse();

        TEXUtil.checkGlError(TAG + " after onRender");
    }


}
