/*
 * A UI-thread runnable whose target and action depend on kind. Kind 0, posted by MainActivityTask,
 * builds a banner AdView when consent allows ads and otherwise hides the ad container. Kind 1
 * calls smoothScrollBy(0, 0) on the history list, and kind 2 rebuilds the activity's textLayout
 * from the display text's layout. Any other kind runs setupViews on the activity held by a
 * FeedbackHolder.
 */
package app.history;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;

import com.simple.calculator.MainActivity;
import com.simple.calculator.R;

public final class TaskRunnable implements Runnable {


    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivity activity = ((MainActivityTask) target).activity;
                FeedbackHolder consent = activity.consentManager;
                // Without a consent manager, or when the consent information does not allow ad
                // requests, no AdView is created.
                if (consent != null && ((ConsentInformation) consent.target).canRequestAds()) {
                    (activity.adView = new AdView(activity)).setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
                    activity.adView.setAdSize(AdSize.BANNER);
                    // The container is emptied first so that an earlier AdView is not left next to
                    // the new one.
                    activity.adContainer.removeAllViews();
                    activity.adContainer.addView(activity.adView);
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    AdRequest request = new AdRequest(requestBuilder);
                    activity.adView.loadAd(request);
                    // BannerAdListener then shows or hides the container depending on whether the
                    // load succeeds.
                    activity.adView.setAdListener(new BannerAdListener(activity));
                } else {
                    activity.hideAdContainer();
                }
                break;
            }
            case 1:
                ((HistoryTask) target).controller.listView.smoothScrollBy(0, 0);
                break;
            case 2: {
                LayoutSyncListener listener = (LayoutSyncListener) target;
                // getLayout returns null until the TextView has been laid out. In that case
                // textLayout keeps its old value.
                if (listener.activity.displayText.getLayout() != null) {
                    MainActivity activity = listener.activity;
                    // The new layout measures the fixed text "123" with the display's paint,
                    // width, alignment and spacing.
                    activity.textLayout = UiUtils.createDynamicLayout(activity.displayText.getLayout(), "123",
                            listener.activity.displayText.getIncludeFontPadding());
                }
                break;
            }
            default:
                FeedbackHolder holder = ((FeedbackHolder) target);
                ((BaseCalculatorActivity) holder.target).setupViews();
        }
    }
}
