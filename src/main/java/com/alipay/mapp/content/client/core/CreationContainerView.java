/*
 * Wraps each template view in a container and provides static helpers that walk a target ViewGroup
 * to reach the templates. executeActionOnTemplateView visits each direct child of the target that
 * is a CreationContainerView. Within it, any child whose tag is a CreationTemplateView is passed
 * to an action together with its container. The break, destroy, notify, pause, recover, resume and
 * audibility helpers are built on this walk. breakDisplay hides containers, and recoverDisplay
 * shows them again after a delay.
 */
package com.alipay.mapp.content.client.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.mapp.content.client.api.ContentInfo;

import java.util.Map;

/**
 * A RelativeLayout as a container of {@link CreationTemplateView}
 */

public final class CreationContainerView extends RelativeLayout {
    /**
     * This is how many milliseconds recoverDisplay waits before making a container visible again
     * and running its callback.
     */
    public static final int RECOVER_DISPLAY_DELAY = 1000;

    public static final String LOG_TAG = CreationContainerView.class.getSimpleName();

    public CreationContainerView(Context context) {
        super(context);
    }

    /**
     * The walk goes exactly two levels deep. Deeper nesting and non-container children are
     * skipped. The template is found through the child view's tag, not the child itself.
     */
    public static void executeActionOnTemplateView(ViewGroup target, CreationTemplateViewAction action) {
        if (target == null || action == null) {
            return;
        }
        int count = target.getChildCount();
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; ++i) {
            View view = target.getChildAt(i);
            if (view instanceof CreationContainerView) {
                CreationContainerView parent = (CreationContainerView) view;
                int subCount = parent.getChildCount();
                for (int j = 0; j < subCount; j++) {
                    View subView = parent.getChildAt(j);
                    Object tag = subView.getTag();
                    if (tag instanceof CreationTemplateView) {
                        action.act(parent, (CreationTemplateView) tag);
                    }
                }
            }
        }
    }

    public static void breakDisplay(ViewGroup target) {
        if (target == null) {
            return;
        }
        executeActionOnTemplateView(target, new CreationTemplateViewAction() {
            @Override
            public void act(CreationContainerView parent, CreationTemplateView view) {
                // First, call onBreak() on view
                view.onBreak();
                // Then, set the container INVISIBLE
                parent.setVisibility(View.INVISIBLE);
            }
        });
    }

    public static void destroyDisplay(final ViewGroup target) {
        if (target == null) {
            return;
        }
        executeActionOnTemplateView(target, new CreationTemplateViewAction() {
            @Override
            public void act(CreationContainerView parent, CreationTemplateView view) {
                // Each template is told to destroy itself before the target's children are
                // removed.
                view.onDestroy();
                target.removeView(view.getInflateView());
            }
        });
        // This also removes the containers and any other children, so the target is empty
        // afterwards.
        target.removeAllViews();
    }

    public static ContentInfo getCurrentContentInfo(ViewGroup target) {
        if (target == null) {
            return null;
        }
        int count = target.getChildCount();
        if (count <= 0) {
            return null;
        }
        // The first template found is returned, scanning containers in child order. Templates in
        // any later containers are ignored.
        for (int i = 0; i < count; ++i) {
            View view = target.getChildAt(i);
            if (view instanceof CreationContainerView) {
                CreationContainerView parent = (CreationContainerView) view;
                int subCount = parent.getChildCount();
                for (int j = 0; j < subCount; j++) {
                    View subView = parent.getChildAt(j);
                    Object tag = subView.getTag();
                    if (tag instanceof CreationTemplateView) {
                        CreationTemplateView templateView = (CreationTemplateView) tag;
                        return templateView.getCurrentContentInfo();
                    }
                }
            }
        }
        return null;
    }

    public static void notifyDisplayView(ViewGroup target, final String action, final Map extras) {
        // A null or empty action is dropped without reaching any template.
        if (target == null || TextUtils.isEmpty(action)) {
            return;
        }
        executeActionOnTemplateView(target, new CreationTemplateViewAction() {
            @Override
            public void act(CreationContainerView parent, CreationTemplateView view) {
                view.onNotify(action, extras);
            }
        });
    }

    public static void pauseDisplay(ViewGroup target) {
        // A null target is handled by executeActionOnTemplateView, which returns early.
        executeActionOnTemplateView(target, new CreationTemplateViewAction() {
            @Override
            public void act(CreationContainerView parent, CreationTemplateView view) {
                view.onPause();
            }
        });
    }

    public static void recoverDisplay(ViewGroup target, final TemplateContext context, final Runnable callback) {
        if (target == null) {
            return;
        }
        executeActionOnTemplateView(target, new CreationTemplateViewAction() {
            @Override
            public void act(final CreationContainerView parent, CreationTemplateView view) {
                // The template recovers at once, but its container stays as breakDisplay left it
                // for RECOVER_DISPLAY_DELAY ms. The callback runs once for each template found,
                // after its container becomes visible. If no template is found, the callback never
                // runs.
                view.onRecover(context);
                // postDelayed(1000) to set VISIBLE
                parent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parent.setVisibility(View.VISIBLE);
                        if (callback != null) {
                            callback.run();
                        }
                    }
                }, RECOVER_DISPLAY_DELAY);
            }
        });
    }

    public static void resumeDisplay(ViewGroup target) {
        executeActionOnTemplateView(target, new CreationTemplateViewAction() {
            @Override
            public void act(CreationContainerView parent, CreationTemplateView view) {
                view.onResume();
            }
        });
    }

    public static void setContentAudibility(ViewGroup target, final boolean audibility) {
        if (target == null) {
            return;
        }
        executeActionOnTemplateView(target, new CreationTemplateViewAction() {
            @Override
            public void act(CreationContainerView parent, CreationTemplateView view) {
                view.setAudibility(audibility);
            }
        });
    }

    /**
     * This is called by executeActionOnTemplateView once for each container and template pair it
     * finds.
     */
    public interface CreationTemplateViewAction {
        void act(CreationContainerView parent, CreationTemplateView view);
    }
}
