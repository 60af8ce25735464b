/*
 * Builds the "upd_dvc_ext" report with device and device-type ids, then the shared keys. For
 * example, times 100 and 250 with result 1 give "tss=100^tse=250^rs=1".
 */
package com.alipay.mapp.content.client.analysis;

/**
 * update device ext analysis info
 */
public class UpdateDeviceExtAnalysis extends ClientBaseAnalysis {
  public String deviceId;
  public String deviceTypeId;
  public long tsStart;
  public long tsEnd;
  public int result;

  public UpdateDeviceExtAnalysis() {
    super("upd_dvc_ext");
  }

  @Override
  public String getAnalysisContent() {
    return String.format("did=%s^dtid=%s^%s=%d^%s=%d^%s=%d",
        deviceId,
        deviceTypeId,
        AnalysisConstants.KEY_TS_START,
        tsStart,
        AnalysisConstants.KEY_TS_END,
        tsEnd,
        AnalysisConstants.KEY_RESULT,
        result);
  }
}
