/*
 * Converts an Android bitmap into packed one-bit-per-pixel rows. It also compresses packed row
 * data into text made of uppercase hex digits, run-length letters, row-repeat marks and line ends.
 * GRFDataCompress walks each row's nibbles and hands each run to GRFWriteData, which spells out
 * the count. ImageFormatConvert decides each pixel with _getGreyLevel. No fields are kept, so
 * calls share only the arrays the caller passes in.
 */
package com.ralvedex.sdk.imageproc;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.IOException;

public class GRFCompress
{
    /**
     * Splits numeric into 400s, 20s and ones. Each 400 writes 'z', the count of 20s k (1 to 19)
     * writes byte k+102, and the remainder j (1 to 19) writes 'F'+j, followed by dat; numeric 0
     * writes dat alone. For 437 the output is 'z', 'g', 'W', dat. Returns the offset just past the
     * last byte written.
     */
    public int GRFWriteData(byte dat, int numeric, byte[] buffer, int offset){

        int k = 0, i = 0, j = 0;
        i = numeric/400;
        j = numeric%400;
        k = j/20;
        j = j%20;

        for(int m= 0; m<i;m++){
            buffer[offset++] = 'z';
        }

        if(k > 0){
            buffer[offset++] = (byte)(k+20*5+2);
        }

        if(j > 0){
            buffer[offset++] = (byte)(j+'F');
        }

        buffer[offset++]= dat;

        return offset;
    }

    /**
     * Encodes length/rowBytes whole rows, ignoring any partial tail, and returns the number of
     * bytes written to ptermBuff. A row equal to the one before becomes a single ':' with no line
     * end. Every other row becomes nibble runs ended by CR LF.
     */
    public int GRFDataCompress(byte[] data, int length, int rowBytes, byte[] ptermBuff)throws IOException, InterruptedException {
        int i = 0;
        int j = 0;
        int numeric = 0;
        int jj = 0;
        byte dat = 0;
        byte tag_dat = 0;
        int termLen = 0;
        int rowBlkCnt = 0;

        rowBlkCnt = length/rowBytes;

        for(i = 0; i < rowBlkCnt; i++){
            //compare i and i-1 data, to find uniform row
            if((i)>=1){
                jj = 0;
                for(j = 0; j < rowBytes; j++){
                    if(data[i*rowBytes+j] == data[(i-1)*rowBytes+j]){
                        jj = jj + 1;
                    }else{
                        break;
                    }
                }

                if(jj == rowBytes){
                    ptermBuff[termLen] = (byte)(':');
                    termLen = termLen + 1;
                    continue;
                }
            }

            // The high nibble of the first byte seeds the run. numeric then counts the later
            // nibbles that match, so n equal digits leave n-1 here, and the increment before each
            // write raises it to n.
            dat = (byte)((data[i*rowBytes] & 0xFF) >> 4);
            if(dat >= 0 && dat <= 9){
                dat = (byte)(dat + 0x30);
            }else{
                dat = (byte)(dat + 0x37);
            }
            numeric = 0;
            for(j = 1; j < 2*rowBytes; j++){

                if((j%2) == 0){
                    for(jj=(j/2); jj < rowBytes; jj++){
                        if((data[i*rowBytes +jj]&0xFF) == 0){
                            continue;
                        }else{
                            break;
                        }
                    }

                    // rest of the row is zero bytes
                    if((jj == rowBytes)&&((jj-(j/2))>1)){
                        // Reached only when two or more whole zero bytes remain. A pending '0' run
                        // is dropped because ',' stands for it. Row FF 00 00 gives 'H' 'F' ','
                        // while FF 00 gives 'H' 'F' 'H' '0'.
                        if(dat != '0'){
                            if(numeric > 0){
                                numeric++;
                            }

                            termLen = GRFWriteData(dat, numeric, ptermBuff, termLen);
                        }
                        ptermBuff[termLen++] = (byte)(',');

                        break;
                    }
                }

                if((j%2)==0){
                    tag_dat = (byte)((data[i*rowBytes + j/2] &0xFF)>>4);
                }else{
                    tag_dat = (byte)((data[i*rowBytes + j/2] &0xFF) & 0x0F);
                }

                if(tag_dat >= 0 && tag_dat <= 9){
                    tag_dat = (byte)(tag_dat + 0x30);
                }else{
                    tag_dat = (byte)(tag_dat + 0x37);
                }

                if(tag_dat == dat){
                    numeric++;
                }else if(tag_dat != dat){
                    if(numeric > 0){
                        numeric++;
                    }
                    termLen = GRFWriteData(dat, numeric, ptermBuff, termLen);
                    numeric = 0;
                }

                if(j == ((2*rowBytes)-1)){
                    // A one-byte row of 00 or FF collapses to a single ',' or '!' instead of a
                    // counted run.
                    if((rowBytes == 1)&&(numeric == 1)&&((tag_dat == '0')||(tag_dat == 'F'))){
                        if(tag_dat == '0'){
                            ptermBuff[termLen++] =(byte)(',');
                        }else if(tag_dat == 'F'){
                            ptermBuff[termLen++] =(byte)('!');
                        }
                    }else{
                        if(numeric > 0){
                            numeric++;
                        }
                        termLen = GRFWriteData(tag_dat, numeric, ptermBuff, termLen);
                        numeric = 0;
                    }
                }

                dat = tag_dat;
            }

            ptermBuff[termLen++] =0x0d;
            ptermBuff[termLen++] =0x0a;
        }

        return termLen;
    }

    /**
     * Averages red, green and blue, ignoring alpha, then scales by t, truncates and caps at 255.
     * Pixel (200, 100, 30) with t of 1 gives 110.
     */
    public int _getGreyLevel(int pixel ,float t){
        int high = 0;
        float coun = 0.0f;
        int temp = 0;

        coun = ((float)((Color.red(pixel)+ Color.green(pixel)+ Color.blue(pixel))/3.0))*t;

        high   = (int)coun;
        temp  = high > 255? 255 : high;

        return temp;
    }


    /**
     * Writes rows bottom first and bits most significant first, setting a bit for each pixel
     * brighter than 127. Bits are only ORed in, so ptermBuff must start zeroed and hold stride
     * times height bytes. Returns -1 for a null bitmap, otherwise 0.
     */
    public int ImageFormatConvert(Bitmap bitmap, byte[] ptermBuff){
        int x,y;
        int height;
        int width;

        int wideByte = 0;
        int cache_pos = 0;

        byte bit0 = (byte)0x80;
        byte bit1 = (byte)0x40;
        byte bit2 = (byte)0x20;
        byte bit3 = (byte)0x10;
        byte bit4 = (byte)0x08;
        byte bit5 = (byte)0x04;
        byte bit6 = (byte)0x02;
        byte bit7 = (byte)0x01;
        byte[] masks = {bit0,bit1,bit2,bit3,bit4,bit5,bit6,bit7};

        int pixel = 0;
        int temp = 0;

        if(bitmap == null){
            return -1;
        }

        height = bitmap.getHeight();
        width = bitmap.getWidth();

        for(y=height-1; y >= 0; y--){
            temp = 0;
            wideByte = cache_pos;
            for(x=0; x < width; x++){
                pixel = bitmap.getPixel(x, y);

                if(_getGreyLevel(pixel  ,1) > 127){
                    ptermBuff[wideByte] |= masks[temp];
                }
                temp++;
                if(temp >= 8){
                    temp = 0;
                    wideByte++;
                }
            }

            // each row is padded to a multiple of 32 bits
            if((width % 32) != 0){
                // Width 100 gives a stride of (3+1)*32/8 = 16 bytes; width 64 takes the else
                // branch and gives 8.
                cache_pos +=(((width / 32) + 1) * 32) / 8;
            }else{
                cache_pos += (width / 8);
            }
        }

        return 0;
    }
}
