/*
 * Base for fragments whose host activity must be of type T. That type is read by reflection from
 * the subclass's generic argument and checked in onAttach. After detaching, the host becomes the
 * subclass's empty host, so calls on it stay non-null. When the view has the toolbar id, the
 * toolbar is given to a BaseFragmentActivity and then passed to onToolbarReady.
 */
package com.drabenex.tools.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.drabenex.utils.KeyboardUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<T> extends Fragment {

	protected T host;

	public static interface Callback {

	}

	protected static Callback emptyCallback = new Callback() {
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			Class<?> hostType = getHostType();
			// A null type, from a raw subclass or a non-class argument, skips the check and leaves
			// the cast unchecked.
			if (hostType != null && !hostType.isInstance(activity)) {
				throw new ClassCastException();
			}
			host = (T) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement fragment's callbacks.");
		}
	}

	private Class<?> getHostType() {
		Class<?> c = getClass();
		// Only the class directly extending BaseFragment carries the type argument. For C extends
		// B and B extends BaseFragment<Host>, the walk stops at B.
		while (c.getSuperclass() != BaseFragment.class) {
			c = c.getSuperclass();
		}
		Type generic = c.getGenericSuperclass();
		if (!(generic instanceof ParameterizedType)) {
			return null;
		}
		Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
		if (arg instanceof ParameterizedType) {
			// A parameterized argument such as List<String> is reduced to its raw class List.
			arg = ((ParameterizedType) arg).getRawType();
		}
		return arg instanceof Class ? (Class<?>) arg : null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		host = getEmptyHost();
	}

	protected Context getAppContext() {
		Activity activity = getActivity();
		return activity != null ? activity.getApplicationContext() : null;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		Toolbar toolbar = (Toolbar) view.findViewById(getToolbarId());
		if (toolbar != null) {
			attachToolbar(toolbar);
			onToolbarReady(toolbar);
		}
	}

	private final void attachToolbar(Toolbar toolbar) {
		try {
			((BaseFragmentActivity) getActivity()).setToolbar(toolbar);
		} catch (ClassCastException e) {
			throw new ClassCastException(getClass() + " con toolbar debe existir dentro de una BaseFragmentActivity");
		}
	}

	protected int getToolbarId() {
		return com.drabenex.tools.R.id.toolbar;
	}

	protected void onToolbarReady(Toolbar toolbar) {

	}

	protected void focusAndHideKeyboard(int editTextId) {
		View root = getView();
		if (root != null) {
			root.findViewById(editTextId).requestFocus();
			KeyboardUtils.hideKeyboard(root.getContext());
		}
	}

	/**
	 * Host que se asigna al desacoplarse de la Activity.
	 */
	public abstract T getEmptyHost();
}
