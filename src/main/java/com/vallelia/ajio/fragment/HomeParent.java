/*
 * Home container fragment kept as one shared static instance, which newInstance creates lazily and
 * resetInstance or setInstance replace. On attach it registers with the host activity as a
 * back-click listener, and onBackClick then walks back through its child fragment stack or
 * finishes the activity. It inflates the home menu and hands the search item to AjioHomeActivity.
 * On detach it clears the framework's child fragment manager field through reflection.
 */
package com.vallelia.ajio.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.utility.CustomBackStack;
import com.vallelia.ajio.view.BaseFragment;

import java.lang.reflect.Field;

public class HomeParent extends BaseFragment implements OnBackClickListener {

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private OnFragmentInteractionListener mListener;
	private BackButtonHandlerInterface backButtonHandler = null;
	private static HomeParent mFragment;

	public HomeParent() {
	}

	/**
	 * Returns the shared instance, creating it with an empty argument bundle only on the first
	 * call or after resetInstance has cleared it.
	 */
	public static HomeParent newInstance() {
		if (mFragment == null){
			mFragment = new HomeParent();
			Bundle args = new Bundle();
			mFragment.setArguments(args);
		}
		return mFragment;
	}
	
	public static void resetInstance()
	{
		mFragment = null;
	}
	
	public static void setInstance(Fragment fragment)
	{
		// The cast throws ClassCastException when the given fragment is not a HomeParent.
		mFragment = (HomeParent)fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement BackButtonHandlerInterface, otherwise this cast throws
		// ClassCastException during attach.
		backButtonHandler = (BackButtonHandlerInterface) getActivity();
		backButtonHandler.addBackClickListener(this);
	}

	@Override
	public boolean onBackClick() {

		// When hidden, it returns false and reports the back press as not consumed.
		if(isVisible()) {
			// With two or more child entries one is popped: 3 entries become 2 and the URL stack
			// is kept, 2 become 1 and it is cleared; with 0 or 1 the activity finishes.
			if (getChildFragmentManager().getBackStackEntryCount() > 1) {
				getChildFragmentManager().popBackStackImmediate();
				if (getChildFragmentManager().getBackStackEntryCount() == 1)
				{
					CustomBackStack.getInstance().clearUrlStack();
				}
			} else {
				getActivity().finish();
			}
			return true;
		} 

		return false;
	}

	public void onButtonPressed(Uri uri) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.home_menu, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		updateOptionsMenu();

		View rootView = inflater.inflate(R.layout.fragment_home_parent,
				container, false);

		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
		try {
			// Drop the support library's child fragment manager so a re-attach starts with a fresh one
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			// Reflection failures are rethrown unchecked, so a missing field crashes detach.
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.search:
			// The search item is forwarded only to an AjioHomeActivity host, but true is returned
			// either way, so the item counts as handled.
			if (this.getActivity() instanceof AjioHomeActivity)
				((AjioHomeActivity) this.getActivity()).onOptionsItemSelected(item);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

}
