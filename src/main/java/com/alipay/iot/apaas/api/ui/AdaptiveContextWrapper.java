/*
 * Wraps a Context so that display contexts created from it take their orientation from a
 * DisplayData. A width or height of -1 is filled in from the display's real metrics. The new
 * context's configuration becomes landscape when width exceeds height and portrait otherwise.
 * SizeUtils looks for this wrapper in a context chain and uses its screen size when one is
 * present.
 */
package com.alipay.iot.apaas.api.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.Pair;
import android.view.Display;

import com.alipay.iot.apaas.api.model.DisplayData;
import com.alipay.iot.apaas.api.tools.log.Log;

public class AdaptiveContextWrapper extends ContextWrapper {
    private static final String TAG = AdaptiveContextWrapper.class.getSimpleName();
    private Pair<Integer, Integer> screenSize;
    private DisplayData              mDisplayData;

    public AdaptiveContextWrapper(Context context) {
        super(context);
    }
    public AdaptiveContextWrapper(Context context, DisplayData displayData) {
        super(context);
        mDisplayData=displayData;
    }

    @Override
    public Context createDisplayContext(Display display) {
        Log.i(TAG, "createDisplayContext size info:" + mDisplayData);
        Context context = super.createDisplayContext(display);
        if (mDisplayData != null) {
            // Here -1 marks an unknown size. The filled-in value is written back into the
            // DisplayData object passed in, which ScreenPresentation shares, so it sees the value
            // too.
            if(mDisplayData.displayWidth==-1){
                mDisplayData.displayWidth = SizeUtils.getScreenSizeFromDisplay(display).first;
            }
            if(mDisplayData.displayHeight==-1){
                mDisplayData.displayHeight = SizeUtils.getScreenSizeFromDisplay(display).second;
            }
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            // Equal sides count as portrait. For example, 1920x1080 gives landscape and 1080x1920
            // gives portrait.
            if (mDisplayData.displayWidth > mDisplayData.displayHeight) {
                configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
            } else {
                configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
            }
            // Applies the changed orientation to the new context's resources while keeping their
            // current display metrics.
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
        return context;
    }
    public Pair<Integer, Integer> getScreenSize() {
        return screenSize;
    }
}
