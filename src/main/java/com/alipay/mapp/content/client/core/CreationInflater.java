/*
 * Starts building a template view inside a target ViewGroup. startInflate adds a new
 * CreationContainerView that fills the target. It then picks the template class from the context's
 * display type and calls prepareInflate on it, passing along the given listener.
 */
package com.alipay.mapp.content.client.core;

import android.content.Context;
import android.view.ViewGroup;

import com.alipay.mapp.content.client.ad.player.nativeplayer.ltm.LongTermMixMediaTemplateView;
import com.alipay.mapp.content.client.ad.player.nativeplayer.poster.PosterTemplateView;

public class CreationInflater {

    private void addTemplateView(CreationContainerView parent, TemplateContext context,
            CreationTemplateView.TemplateInflateListener listener) {
        // Only IMAGE_VIDEO and LONG_TERM_MIX build a template. Any other type leaves an empty
        // container in the target, with no template created for the listener.
        switch (context.getDisplayType()) {
            case IMAGE_VIDEO:
                PosterTemplateView posterTemplateView = new PosterTemplateView(parent, listener, context);
                posterTemplateView.prepareInflate();
                break;
            case LONG_TERM_MIX:
                LongTermMixMediaTemplateView longTermMixMediaTemplateView = new LongTermMixMediaTemplateView(parent,
                        listener, context);
                longTermMixMediaTemplateView.prepareInflate();
                break;
            default:
                break;
        }
    }

    public void startInflate(ViewGroup target, TemplateContext context,
            CreationTemplateView.TemplateInflateListener listener) {
        Context androidContext = target.getContext();
        // Each call adds another container, so repeated calls stack containers in the target.
        // CreationContainerView.getCurrentContentInfo then reports only the first container's
        // template.
        CreationContainerView parentContainerView = new CreationContainerView(androidContext);
        // Add parent to target, and then start to inflate child view
        target.addView(parentContainerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Add child template view according to DisplayType
        addTemplateView(parentContainerView, context, listener);
    }

}
