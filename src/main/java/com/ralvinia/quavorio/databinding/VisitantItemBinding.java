/*
 * Holds the views of the visitant_item layout as typed fields, plus the VisitorMessageData that
 * fills them. A subclass writes that data into the views through the abstract setVisitor, and
 * mVisitor keeps the value it was given. The static inflate overloads inflate the layout, and the
 * bind overloads wrap a view that is already inflated. Each overload passes either the default
 * binding component or the one given into ViewDataBinding.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.VisitorMessageData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VisitantItemBinding extends ViewDataBinding {

	@NonNull public final ImageView ivGender;

	@NonNull public final ImageView ivLevel;

	@NonNull public final CircleImageView ivUserHeadIcon;

	@NonNull public final ImageView ivVerify;

	@NonNull public final RelativeLayout llShowContent;

	@NonNull public final TextView tvCompany;

	@NonNull public final TextView tvDistance;

	@NonNull public final TextView tvName;

	@NonNull public final TextView tvSubTitle;

	@NonNull public final TextView tvTime;

	@Bindable protected VisitorMessageData mVisitor;

	protected VisitantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView ivGender, ImageView ivLevel, CircleImageView ivUserHeadIcon,
			ImageView ivVerify, RelativeLayout llShowContent, TextView tvCompany,
			TextView tvDistance, TextView tvName, TextView tvSubTitle, TextView tvTime) {
		// _localFieldCount is the number of observable fields the binding tracks. The view
		// references are then stored once, as final fields.
		super(_bindingComponent, _root, _localFieldCount);
		this.ivGender = ivGender;
		this.ivLevel = ivLevel;
		this.ivUserHeadIcon = ivUserHeadIcon;
		this.ivVerify = ivVerify;
		this.llShowContent = llShowContent;
		this.tvCompany = tvCompany;
		this.tvDistance = tvDistance;
		this.tvName = tvName;
		this.tvSubTitle = tvSubTitle;
		this.tvTime = tvTime;
	}

	public abstract void setVisitor(@Nullable VisitorMessageData visitor);

	@Nullable
	public VisitorMessageData getVisitor() {
		return mVisitor;
	}

	@NonNull
	public static VisitantItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with DataBindingUtil's default component; with attachToRoot true the inflated
		// row is added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static VisitantItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.visitant_item and returns the binding it creates for
		// that layout, typed as this class.
		return ViewDataBinding.<VisitantItemBinding>inflateInternal(inflater, R.layout.visitant_item, root, attachToRoot, component);
	}

	@NonNull
	public static VisitantItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static VisitantItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and does not attach, so the caller must add the root view to a
		// container itself.
		return ViewDataBinding.<VisitantItemBinding>inflateInternal(inflater, R.layout.visitant_item, null, false, component);
	}

	@NonNull
	public static VisitantItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VisitantItemBinding bind(@NonNull View view, @Nullable Object component) {
		// Returns the binding for a view already inflated from visitant_item; the cast depends on
		// that layout id having produced this binding type.
		return (VisitantItemBinding) bind(component, view, R.layout.visitant_item);
	}
}
