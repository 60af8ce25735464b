// Stand-in for the xMedia SDK: a detector's answer, its results and error.
package com.ant.phone.xmedia.params;

import java.util.ArrayList;
import java.util.List;

public class XMediaResponse {
    public List<XMediaResult> mResult = new ArrayList<>();
    public ErrorInfo mErrInfo;
}
