/*
 * Base for the analytics reports. Each subclass passes its event id and formats a caret-joined
 * body. report hands trackerReportRunnable to ContentThreadSwitcher. When the runnable runs, it
 * prefixes the static device info and relays the text to the "analysisRelay" IPC function as an
 * MdapRelayReq; the response is ignored.
 */
package com.alipay.mapp.content.client.analysis;

import android.os.Build;

import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;
import com.alipay.mapp.content.client.ipc.bean.MdapRelayReq;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;

public abstract class ClientBaseAnalysis {
  public String eventId;
  /**
   * Static and shared by every report; it stays null until init is called.
   */
  public static String sBasicInfo;

  public abstract String getAnalysisContent();

  public ClientBaseAnalysis(String eventId) {
    this.eventId = eventId;
  }

  public static void init(String packageName, String clientVersion) {
    // basic device and client info prefixed to every report
    sBasicInfo = String.format("os=Android^osv=%s^mdl=%s^sdkv=%s^pkg=%s",
        Build.VERSION.RELEASE,
        Build.MODEL,
        clientVersion,
        packageName);
  }

  public Runnable trackerReportRunnable = new Runnable() {
    @Override
    public void run() {
      // The body is built when the runnable runs, not when report is called. If init was never
      // called, the prefix is the text "null".
      String content = sBasicInfo + "^" + getAnalysisContent();
      ClientServiceIPC.invoke("analysisRelay", BaseResp.class,
          new ClientServiceIPC.FuncRequestor<MdapRelayReq, BaseResp>() {
            @Override
            public MdapRelayReq getParam() {
              MdapRelayReq req = new MdapRelayReq();
              req.eventId = eventId;
              req.mdapContent = content;
              return req;
            }

            @Override
            public void onFinish(BaseResp resp) {
              // do nothing
            }
          });
    }
  };

  public void report() {
    ContentThreadSwitcher.INS.startEventAction(trackerReportRunnable);
  }
}
