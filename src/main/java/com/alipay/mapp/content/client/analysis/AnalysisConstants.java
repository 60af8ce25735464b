/*
 * Report keys for start timestamp, end timestamp and result, shared by several reports, plus the 1
 * and 0 values for positive and negative outcomes.
 */
package com.alipay.mapp.content.client.analysis;

public class AnalysisConstants {
  public static final String KEY_TS_START = "tss";
  public static final String KEY_TS_END = "tse";
  public static final String KEY_RESULT = "rs";

  public static final int VALUE_POSITIVE = 1;
  public static final int VALUE_NEGATIVE = 0;
}
