package com.alipay.android.phone.alice;

/**
 * Timestamps (ms) of the game frame in flight, shared by the game and render threads for frame
 * timing logs: when the draw was sent, when drawing started and ended, and when the frame was
 * picked up by the renderer.
 */
public class GameDrawTime {
    public static volatile long sGameSend;
    public static volatile long sGameFrameStart;
    public static volatile long sGameFrameEnd;
    public static volatile long sGameFrameUpdate;
}
