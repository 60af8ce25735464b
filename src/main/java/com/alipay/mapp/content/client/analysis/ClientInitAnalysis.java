/*
 * Builds the "client_init" report: H5 container type and version, container init cost and result,
 * whether UC webview is used (an int), and the system webview version.
 */
package com.alipay.mapp.content.client.analysis;

public class ClientInitAnalysis extends ClientBaseAnalysis {
  public final static String EVENT_ID = "client_init";

  public String H5ContainerType;
  public String containerVersion;
  public long containerInitCost;

  public int containerInitResult;
  public int wetherUseUCWebview;
  public String systemWebviewVersion;

  public ClientInitAnalysis() {
    super(EVENT_ID);
  }

  @Override
  public String getAnalysisContent() {
    return String.format("ct=%s^ctv=%s^cit=%d^cirs=%d^ucwbv=%d^wbvv=%s",
        H5ContainerType,
        containerVersion,
        containerInitCost,
        containerInitResult,
        wetherUseUCWebview,
        systemWebviewVersion);
  }
}
