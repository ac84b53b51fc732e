/*
 * Shows a category picker as a fragment that slides in over a colour-fading background, and closes
 * with the reverse animation. onCreate reads the launch extras, starts the background fade and
 * adds CategoryDetailsFragment. sendData handles a chosen category: it saves a "core" category to
 * shared preferences and, when requestCode is 501, logs analytics and returns the choice as the
 * activity result. Every close goes through finish, which for requestCode 501 pops the fragment
 * and delays the real finish by 500 ms so the exit animation can play.
 */
package com.vallelia.ajio.view.home.landingpage;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;
import com.vallelia.ajio.utility.CleverTapUtil;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.view.home.category.CategoryDetailsFragment;

import java.util.HashMap;

public class CategoryActivity extends BaseSplitActivity {

	/**
	 * Bundle contain message data
	 */
	private Bundle bundle = null;
	/**
	 * Request Code for Stat onActivityResult
	 */
	private int requestCode = -1;

	private Handler mHandler = new Handler();

	/**
	 * Main parent layout, for animation change
	 */
	private RelativeLayout parent;

	/**
	 * Runs the background colour animation between the start and end colours. Forward waits 500
	 * ms, then fades over 100 ms. Reverse uses a zero duration, so reverse() snaps the background
	 * straight back to the start colour.
	 */
	private void animateBackGround(boolean reverse){
		int colorFrom = UiUtils.getColor(R.color.category_bg_start_color);
		int colorTo = UiUtils.getColor(R.color.category_bg_end_color);

		ObjectAnimator colorAnimation = ObjectAnimator.ofObject(parent, "backgroundColor", new ArgbEvaluator(), colorFrom, colorTo);

		if (reverse) {
			colorAnimation.setDuration(0);
			colorAnimation.reverse();
		}else{
			colorAnimation.setDuration(100);
			colorAnimation.setStartDelay(500);
			colorAnimation.start();
		}
	}

	/**
	 * Calls the base finish directly, so the delayed runnable and the plain path end the activity
	 * without re-entering the overridden finish below.
	 */
	private void finishActivity(){
		super.finish();
	}

	@Override
	public void finish() {

		if(requestCode == 501) {

			//This is used to remove last message if remain when animation made
			mHandler.removeCallbacksAndMessages(null);

			animateBackGround(true);

			// Popping the back stack plays the slide_out_top pop animation set in onCreate; the
			// guard skips the pop when nothing is on the stack.
			if(getSupportFragmentManager().getBackStackEntryCount() > 0){
				getSupportFragmentManager().popBackStackImmediate();
			}

			// The 500 ms wait gives the pop animation time to run before the activity goes.
			// Because pending callbacks were cleared above, repeated finish calls leave only one
			// delayed finish queued.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finishActivity();
				}
			}, 500);
		}else{
			finishActivity();
		}
	}

	@Override
	public void onBackPressed() {
		GTMUtil.pushButtonTapEvent("Header Click", "Back Button", GTMUtil.getScreenName());
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if(intent != null)
			bundle = intent.getExtras();
		
		// With no extras, requestCode stays -1. With extras but no "requestCode" key, getInt
		// yields 0. Both take the plain finish path.
		if(bundle != null)
			requestCode = bundle.getInt("requestCode");

		setTheme(R.style.CategoryThemeTransparent_Base);
		setContentView(R.layout.activity_category_detail);

		parent = (RelativeLayout)findViewById(R.id.category_detail_contentframe_parent);

		CategoryDetailsFragment fragment = CategoryDetailsFragment.newInstance(bundle);
		FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();

		fragmentTransaction.setCustomAnimations(R.anim.slide_in_top, R.anim.slide_in_top,R.anim.slide_out_top, R.anim.slide_out_top);

		animateBackGround(false);

		// On recreation the fragment manager restores the fragment itself, so adding it again
		// would stack a duplicate; the transaction is built but left uncommitted.
		if (savedInstanceState == null) {
			fragmentTransaction.add(R.id.category_detail_contentframe, fragment, "CategoryDetailFragment");
			fragmentTransaction.addToBackStack("CategoryDetailFragment");
			fragmentTransaction.commit();
		}
		GTMUtil.pushButtonTapEvent("CategoryNav", "Open", GTMUtil.getScreenName());
	}

	public void sendData(NativeCategoryNavigationListDetail nativeCategoryListDetail) {

		if(nativeCategoryListDetail.getNativeCategoryType() != null) {
			if (nativeCategoryListDetail.getNativeCategoryType().equalsIgnoreCase("core")) {
				AJIOApplication.setSharedPreferenceString(getApplicationContext(), "CORE_CATEGORY_NAME", nativeCategoryListDetail.getNativeCategoryName());
				AJIOApplication.setSharedPreferenceString(getApplicationContext(), "CORE_CATEGORY_ID", nativeCategoryListDetail.getNativeCategoryPageId());
				AJIOApplication.setSharedPreferenceString(getApplicationContext(), "CORE_CATEGORY_SCREEN_TYPE", nativeCategoryListDetail.getPageId());
				CleverTapUtil.pushCategorySelectionData(nativeCategoryListDetail);
			}
		}

		// Analytics and the result intent are only produced for requestCode 501. The clickEvent
		// name joins name and type, e.g. "Men" and "core" give "Men_core".
		if(requestCode == 501) {
			GTMUtil.pushButtonTapEvent("CategoryNav", nativeCategoryListDetail.getNativeCategoryName(), GTMUtil.getScreenName());
			HashMap clickEvent = new HashMap<>();
			clickEvent.put("Name", nativeCategoryListDetail.getNativeCategoryName() + "_" + nativeCategoryListDetail.getNativeCategoryType());
			AJIOApplication.getCleverTapInstance().a("Category_changed", clickEvent);
			DataGrinchUtil.sentCategorySelectionEvent(nativeCategoryListDetail.getNativeCategoryName(), nativeCategoryListDetail.getNativeCategoryType(), nativeCategoryListDetail.getNativeCategoryPageId());
			Bundle params = new Bundle();
			params.putString("category_name", nativeCategoryListDetail.getNativeCategoryName());
			Firebase.getInstance().sendEvent("category_changed", params);

			Intent intent=new Intent();
			intent.putExtra("CORE_CATEGORY_NAME", nativeCategoryListDetail.getNativeCategoryName());
			intent.putExtra("CORE_CATEGORY_ID", nativeCategoryListDetail.getNativeCategoryPageId());
			// A null or empty page id is replaced by "landingpage", so the caller always receives
			// a screen type.
			intent.putExtra("CORE_CATEGORY_SCREEN_TYPE", TextUtils.isEmpty(nativeCategoryListDetail.getPageId())?"landingpage":nativeCategoryListDetail.getPageId());
			setResult(RESULT_OK,intent);
		}
		finish();
	}
}
