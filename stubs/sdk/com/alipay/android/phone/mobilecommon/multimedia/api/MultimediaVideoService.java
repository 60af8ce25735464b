// Stand-in for the mPaaS multimedia video service: turns a cloud file id into a playable URL (a host registers it).
package com.alipay.android.phone.mobilecommon.multimedia.api;

import android.os.Bundle;

public interface MultimediaVideoService {
    String buildUrl(String cloudId, Bundle extras);
}
