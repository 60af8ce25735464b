/*
 * Callback type: implement checkCard to receive each detected card.
 */
package com.draterex;

/**
 * 读卡回调：读卡器检测到卡片时回调卡类型（DRATEREX.CardType）和卡号
 */
public interface IDListener {
    void checkCard(int cardType, String id);
}
