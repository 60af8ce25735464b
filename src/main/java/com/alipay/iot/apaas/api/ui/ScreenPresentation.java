/*
 * Shows a Presentation window on a chosen display, sized and placed by a DisplayData. The
 * four-argument constructor wraps the context in AdaptiveContextWrapper and picks a display
 * through getDisplay when none is given. It makes the window an overlay type. On attach, the
 * window gets the DisplayData's size and x/y position, with -1 sizes filled from the display. On
 * start, the system bars are hidden unless showNavigation is set. The static helpers choose a
 * display by id, by displayMode, or the default one.
 */
package com.alipay.iot.apaas.api.ui;

import android.app.Presentation;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.iot.apaas.api.model.DisplayData;

public class ScreenPresentation extends Presentation {
    private String TAG = getClass().getSimpleName();
    private DisplayData mDisplayData;

    /**
     * With no DisplayData, onStart hides the system bars and onAttachedToWindow leaves the window
     * layout as it is. This constructor does not set the window type.
     */
    public ScreenPresentation(Context context, Display display) {
        super(context, display);
    }
    public ScreenPresentation(Context context, Display display, DisplayData displayData, int theme) {
        // The wrapper is passed as the context so that display contexts created from it take
        // DisplayData's orientation. When no display is given, the target display is chosen from
        // displayData by getDisplay.
        super(new AdaptiveContextWrapper(context,displayData),
                display != null ? display : getDisplay(context,displayData), theme);
        mDisplayData = displayData;
        // TYPE_APPLICATION_OVERLAY replaces TYPE_SYSTEM_ALERT for apps from Android O onward. Both
        // need the SYSTEM_ALERT_WINDOW permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }
    /**
     * Passes no display, so getDisplay picks one from displayData; the theme is 0.
     */
    public ScreenPresentation(Context context, DisplayData displayData) {
        this(context,null,displayData,0);
    }

    public ScreenPresentation(Context context, Display display, DisplayData displayData) {
        this(context, display, displayData, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null DisplayData counts as no navigation, so the bars get hidden.
        final boolean showNavigation = mDisplayData != null && mDisplayData.showNavigation;
        Log.i(TAG, "onStart navigation=" + showNavigation);
        if (!showNavigation) {
            hideBottomUIMenu();
        }
    }

    public void hideBottomUIMenu() {
        Window window = getWindow();
        if (null == window) {
            return;
        }
        View decorView = window.getDecorView();
        // With IMMERSIVE_STICKY, a swipe shows the bars for a moment and then they hide again,
        // without clearing these flags.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "onAttachedToWindow size info:" + mDisplayData);
        if (mDisplayData != null) {
            // Does the same -1 fill as AdaptiveContextWrapper, here using this presentation's
            // display. The shared DisplayData means whichever runs first sets the value, and the
            // other finds it already set.
            if (mDisplayData.displayWidth == -1) {
                mDisplayData.displayWidth = SizeUtils.getScreenSizeFromDisplay(getDisplay()).first;
            }
            if (mDisplayData.displayHeight == -1) {
                mDisplayData.displayHeight = SizeUtils.getScreenSizeFromDisplay(getDisplay()).second;
            }

            Window window = this.getWindow();
            // With FLAG_NOT_TOUCH_MODAL, touches outside the window's bounds go to the windows
            // behind it. This matters when the window covers only part of the display.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            WindowManager.LayoutParams params = window.getAttributes();
            Log.i(TAG, "onAttachedToWindow size info:" + mDisplayData);
            params.width = mDisplayData.displayWidth;
            params.height = mDisplayData.displayHeight;
            params.x = mDisplayData.displayX;
            params.y = mDisplayData.displayY;
            // TOP|LEFT gravity makes x and y offsets from the display's top-left corner. For
            // example, displayX 100 and displayY 50 put the window's corner at (100,50).
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            window.setAttributes(params);
        }

    }

    /**
     * Returns null for a null context and the main display for a null DisplayData. A positive
     * displayId is looked up directly, and the displayMode rule is used if no such display exists.
     * Otherwise displayMode 1 selects a non-default display and any other mode selects the default
     * one.
     */
    public static Display getDisplay(Context context, DisplayData displayData) {
        if(context == null){
            return null;
        }
        if (displayData == null) {
            return getMainDisplay(context);
        } else if (displayData.displayId > 0) {
            Display display = getTargetDisplay(context, displayData.displayId);
            if (display == null) {
                display = getSmileDisplay(context, displayData.displayMode==1);
            }
            return display;
        } else {
            return getSmileDisplay(context, displayData.displayMode==1);
        }
    }

    /**
     * A lone display is returned whatever its id. Among several, the one with DEFAULT_DISPLAY id
     * is returned, and null if none has it.
     */
    private static Display getMainDisplay(Context context) {
        DisplayManager displayManager = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
        if (null == displayManager) {
            Log.w("ScreenPresentation", "getMainDisplay : null == displayManager");
        } else {
            Display[] displays = displayManager.getDisplays();
            if (null != displays) {
                int length = displays.length;
                if (1 == length) {
                    return displays[0];
                }
                for (Display display : displays) {
                    if (display.getDisplayId() == Display.DEFAULT_DISPLAY) {
                        return display;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the system has no display with this id, which lets getDisplay fall back to
     * the displayMode rule.
     */
    public static Display getTargetDisplay(Context context, int displayId) {
        DisplayManager displayManager = (DisplayManager)context.getApplicationContext().getSystemService(
                Context.DISPLAY_SERVICE);
        if (null == displayManager) {
            Log.w("ScreenPresentation", "getSmileDisplay : null == displayManager");
            return null;
        }
        return displayManager.getDisplay(displayId);
    }

    /**
     * When cq is true, returns the first display whose id is not DEFAULT_DISPLAY. When cq is
     * false, returns the default display. If there is only one display, it is returned for either
     * value of cq.
     */
    public static Display getSmileDisplay(Context context, boolean cq) {
        DisplayManager displayManager = (DisplayManager)context.getApplicationContext().getSystemService(
                Context.DISPLAY_SERVICE);
        if (null == displayManager) {
            Log.w("ScreenPresentation", "getSmileDisplay : null == displayManager");
        } else {
            Display[] displays = displayManager.getDisplays();
            if (null != displays) {
                int length = displays.length;
                if (1 == length) {
                    return displays[0];
                }
                Display display = null;
                if (cq) {
                    for (Display temp : displays) {
                        if (temp.getDisplayId() != Display.DEFAULT_DISPLAY) {
                            return temp;
                        }
                    }
                    return display;
                }
                for (Display temp : displays) {
                    if (temp.getDisplayId() == Display.DEFAULT_DISPLAY) {
                        return temp;
                    }
                }
            }
        }
        return null;
    }
}
