// Stand-in for an AdColony SDK internal (the ad view container), named only by dead code
// (app.ads.ActionTask, app.ads.DispatchTask): members only.
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Imitates the SDK's ad view container as a bare FrameLayout that ignores its session id, and its
 * one method throws UnsupportedOperationException where the SDK's container does real work.
 */
public class AdContainer extends FrameLayout {
    public ArrayList listeners;
    public ArrayList listenerTypes;
    public Object pendingView;
    public Object pendingAction;
    public HashMap webViews;
    public HashMap controllers;
    public HashMap controllerIds;
    public HashMap otherViews;
    public HashMap miscViews;
    public HashMap webViewIds;
    public HashMap otherViewIds;
    public HashMap videoViews;
    public HashMap nativeViews;
    public HashMap textViews;
    public HashMap imageViews;
    public HashMap moduleViews;
    public HashMap views;
    public ArrayList handlers;
    public ArrayList handlerNames;
    public boolean cleared;
    public Context context;
    public int containerId;
    public int width;
    public int height;
    public int moduleId;
    public boolean viewabilityEnabled;
    public boolean isMainContainer;
    public boolean fullScreen;
    public VideoView videoView;

    public AdContainer(Context context, String sessionId) {
        super(context);
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        throw new UnsupportedOperationException();
    }
}
