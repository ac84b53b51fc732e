package payment.ril.com.widget;

/** A screen with the SDK's toolbar, told when the toolbar's back arrow is tapped. */
public interface PesdkOnNavigationClickListener {

    void onNavigationClick();
}
