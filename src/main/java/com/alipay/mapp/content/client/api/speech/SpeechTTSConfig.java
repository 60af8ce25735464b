/*
 * Holds TTS synthesis settings: input text encoding, output alignment, volume, speed, tone,
 * speaker, sample rate, code rate and format. Int constants name the accepted codes for alignment,
 * speaker, sample rate and format. The defaults are UTF-8 text, no alignment, volume, speed and
 * tone of 0, the standard speaker, 16000 Hz, code rate 64 and MP3. Instances come only from
 * Builder, which creates one config up front and changes it in place. Its setters store values
 * without checking them, and build returns that same object rather than a copy.
 */
package com.alipay.mapp.content.client.api.speech;

public class SpeechTTSConfig {

    /**
     * 文本只支持：utf-8
     */
    public static final String TEXT_ENCODING_UTF8 = "utf-8";

    //输出音频对齐
    //不需要
    public static final int WITHOUT_ALIGN = 0;
    //需要
    public static final int WITH_ALIGN = 1;

    //音色
    //标准男声
    public static final int SPEAKER_ALIPAY_STANDARD = 0;
    /**
     * Speaker codes are listed out of numeric order; together they cover every value from 0 to 6.
     */
    public static final int SPEAKER_LOLI = 6;
    public static final int SPEAKER_SWEET_FEMALE = 1;
    public static final int SPEAKER_GENTLE_FEMALE = 2;
    public static final int SPEAKER_GENTLE_FEMALE2 = 4;
    public static final int SPEAKER_CHILD = 5;
    public static final int SPEAKER_STANDARD_FEMALE = 3;

    //采样率
    public static final int SAMPLE_RATE_8K = 8000;
    /**
     * Sample rates are plain counts in Hz, so SAMPLE_RATE_22K is 22050 and SAMPLE_RATE_44K is
     * 44100.
     */
    public static final int SAMPLE_RATE_16K = 16000;
    public static final int SAMPLE_RATE_22K = 22050;
    public static final int SAMPLE_RATE_24K = 24000;
    public static final int SAMPLE_RATE_32K = 32000;
    public static final int SAMPLE_RATE_44K = 44100;
    public static final int SAMPLE_RATE_48K = 48000;

    //编码方式
    public static final int FORMAT_PCM = 1;
    /**
     * Format codes start at 1, so the int value 0 matches none of the FORMAT constants.
     */
    public static final int FORMAT_WAV = 2;
    public static final int FORMAT_MP3 = 3;


    public String inputTextEncoding = TEXT_ENCODING_UTF8;
    public int outputAlign = WITHOUT_ALIGN;
    /**
     * 0 is the default for volume, speed and tone alike, as the setters' docs state.
     */
    public int outputVolume = 0;
    public int outputSpeed = 0;
    public int outputTone = 0;
    public int outputSpeaker = SPEAKER_ALIPAY_STANDARD;
    public int outputSampleRate = SAMPLE_RATE_16K;
    public int outputCodeRate = 64;
    public int outputFormat = FORMAT_MP3;

    /**
     * Private, so Builder is the only way to obtain an instance.
     */
    private SpeechTTSConfig() {}

    public String getInputTextEncoding() {
        return inputTextEncoding;
    }

    public int getOutputAlign() {
        return outputAlign;
    }

    public int getOutputCodeRate() {
        return outputCodeRate;
    }

    public int getOutputFormat() {
        return outputFormat;
    }

    public int getOutputSampleRate() {
        return outputSampleRate;
    }

    public int getOutputSpeaker() {
        return outputSpeaker;
    }

    public int getOutputSpeed() {
        return outputSpeed;
    }

    public int getOutputTone() {
        return outputTone;
    }

    public int getOutputVolume() {
        return outputVolume;
    }


    public static class Builder {
        public SpeechTTSConfig config;

        public Builder() {
            config = new SpeechTTSConfig();
        }

        /**
         * 文本只支持：utf-8
         */
        public Builder setInputEncoding(String inputTextEncoding) {
            // Stored as given; nothing here compares it with TEXT_ENCODING_UTF8.
            config.inputTextEncoding = inputTextEncoding;
            return this;
        }


        /**
         * 输出音频对齐
         *
         * @param outputAlign {@link SpeechTTSConfig#WITHOUT_ALIGN}或{@link SpeechTTSConfig#WITH_ALIGN}
         */
        public Builder setOutputAlign(int outputAlign) {
            config.outputAlign = outputAlign;
            return this;
        }

        /**
         * 编码率
         *
         * @param outputCodeRate 默认64
         */
        public Builder setOutputCodeRate(int outputCodeRate) {
            config.outputCodeRate = outputCodeRate;
            return this;
        }


        /**
         * 输出编码方式
         *
         * @param outputFormat 输出编码方式，pcm、wav或mp3，默认为mp3
         */
        public Builder setOutputFormat(int outputFormat) {
            config.outputFormat = outputFormat;
            return this;
        }

        /**
         * 输出音频采样率
         *
         * @param outputSampleRate 输出音频采样率，默认16000
         */
        public Builder setOutputSampleRate(int outputSampleRate) {
            config.outputSampleRate = outputSampleRate;
            return this;
        }

        /**
         * 发音人音色
         *
         * @param outputSpeaker {@link SpeechTTSConfig#SPEAKER_ALIPAY_STANDARD}
         */
        public Builder setOutputSpeaker(int outputSpeaker) {
            config.outputSpeaker = outputSpeaker;
            return this;
        }

        /**
         * 输出语速
         *
         * @param outputSpeed 输出语速(默认为0)
         */
        public Builder setOutputSpeed(int outputSpeed) {
            config.outputSpeed = outputSpeed;
            return this;
        }


        /**
         * 输出语调
         *
         * @param outputTone 输出语调(默认为0)
         */
        public Builder setOutputTone(int outputTone) {
            config.outputTone = outputTone;
            return this;
        }

        /**
         * 输出音量
         *
         * @param outputVolume 输出音量(默认为0)
         */
        public Builder setOutputVolume(int outputVolume) {
            config.outputVolume = outputVolume;
            return this;
        }


        /**
         * Returns the Builder's own instance, so two build calls give the same object and a setter
         * called after build also changes the returned config.
         */
        public SpeechTTSConfig build() {
            return config;
        }
    }
}
