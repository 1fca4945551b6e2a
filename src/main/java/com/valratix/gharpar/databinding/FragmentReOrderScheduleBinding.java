/*
 * Binds the fragment_re_order_schedule layout to one object that holds typed references to forty
 * of its children: thirty-nine views and one nested toolbar binding, plus the root
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up every child by
 * resource ID in a fixed order and hands them to the private constructor. A lookup that returns
 * null ends the sequence with a NullPointerException naming the missing ID, so an instance exists
 * only when every child was found. All fields are final and assigned once, so the references stay
 * fixed for the life of the object.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

/**
 * Implements ViewBinding, so getRoot gives the outermost view; every other field points somewhere
 * inside that same view tree.
 */
public final class FragmentReOrderScheduleBinding implements ViewBinding {
      /**
       * Private and exposed only through getRoot; it is the view passed to bind, cast to
       * ConstraintLayout, so the layout's top element has to be a ConstraintLayout.
       */
      @NonNull
      private final ConstraintLayout rootView;


      /**
       * bind requires both this container and clNoAddress to be present in the layout, so removing
       * either one makes every bind call throw.
       */
      @NonNull
      public final ConstraintLayout clHasAddress;


      @NonNull
      public final ConstraintLayout clNoAddress;


      @NonNull
      public final CardView cvContactDetails;


      @NonNull
      public final CardView cvDate;


      @NonNull
      public final CardView cvSelectTime;


      @NonNull
      public final CardView cvShowDetails;


      /**
       * This and rvAddress are the two RecyclerViews bound here; this class stores only the
       * reference and sets no adapter or layout manager on either.
       */
      @NonNull
      public final RecyclerView datesRecyclerView;


      /**
       * The three EditText fields give direct access to user input; nothing in this class reads or
       * writes their text.
       */
      @NonNull
      public final EditText etAddress;


      @NonNull
      public final EditText etPhoneNumber;


      @NonNull
      public final EditText etSpecialInstruction;


      /**
       * Looked up under R.id.gift_hamper, so the field name differs from the resource ID it comes
       * from.
       */
      @NonNull
      public final ImageView giftHamper;


      @NonNull
      public final ImageView ivNextMonth;


      @NonNull
      public final ImageView ivPreviousMonth;


      @NonNull
      public final RelativeLayout rlAddress;


      @NonNull
      public final RelativeLayout rlCalendar;


      @NonNull
      public final RelativeLayout rlShowDetails;


      @NonNull
      public final RecyclerView rvAddress;


      /**
       * Stored exactly as found; no adapter or selection listener is attached here.
       */
      @NonNull
      public final Spinner spArea;


      /**
       * Holds a nested binding rather than a View: bind finds the view under R.id.toolbar_layout
       * and wraps it with LayoutCustomToolbarBinding.bind, so the toolbar's own children are
       * reached through this object.
       */
      @NonNull
      public final LayoutCustomToolbarBinding toolbarLayout;


      @NonNull
      public final TextView tvAddress;


      @NonNull
      public final TextView tvContactDetails;


      @NonNull
      public final TextView tvCountryCode;


      @NonNull
      public final TextView tvDate;


      /**
       * tvHours, the two separator views, tvMinutes and tvMeridian are five separate TextViews,
       * each checked on its own in bind, so the layout must keep all five.
       */
      @NonNull
      public final TextView tvHours;


      @NonNull
      public final TextView tvHoursMinuteSeparator;


      @NonNull
      public final TextView tvMeridian;


      @NonNull
      public final TextView tvMinuteMeridianSeparator;


      @NonNull
      public final TextView tvMinutes;


      @NonNull
      public final TextView tvMonth;


      @NonNull
      public final TextView tvOrderId;


      @NonNull
      public final TextView tvOrderPrice;


      @NonNull
      public final TextView tvOrderStatus;


      /**
       * The field and the resource ID share this spelling; renaming the ID in the layout removes
       * R.id.tvPlaceOder and breaks compilation of bind.
       */
      @NonNull
      public final TextView tvPlaceOder;


      @NonNull
      public final TextView tvSelectDate;


      @NonNull
      public final TextView tvSelectDate2;


      @NonNull
      public final TextView tvSelectTime;


      @NonNull
      public final TextView tvServiceName;


      @NonNull
      public final TextView tvSpecialInstructions;


      @NonNull
      public final TextView tvTime;


      /**
       * Typed as plain View, so any widget class under R.id.view is accepted; the other lookups
       * cast to a specific class and would throw ClassCastException on a mismatch.
       */
      @NonNull
      public final View view;

        /**
         * Private, so instances come only from bind; it stores each argument as given, with no
         * checks of its own, because bind has already rejected every null before calling it.
         */
        private FragmentReOrderScheduleBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout clHasAddress, @NonNull ConstraintLayout clNoAddress,
                             @NonNull CardView cvContactDetails, @NonNull CardView cvDate, @NonNull CardView cvSelectTime,
                             @NonNull CardView cvShowDetails,
                             @NonNull RecyclerView datesRecyclerView, @NonNull EditText etAddress,
                             @NonNull EditText etPhoneNumber,
                             @NonNull EditText etSpecialInstruction, @NonNull ImageView giftHamper, @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
                             @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlCalendar, @NonNull RelativeLayout rlShowDetails, @NonNull RecyclerView rvAddress,
                             @NonNull Spinner spArea, @NonNull LayoutCustomToolbarBinding toolbarLayout, @NonNull TextView tvAddress,
                             @NonNull TextView tvContactDetails, @NonNull TextView tvCountryCode, @NonNull TextView tvDate,
                             @NonNull TextView tvHours, @NonNull TextView tvHoursMinuteSeparator, @NonNull TextView tvMeridian,
                             @NonNull TextView tvMinuteMeridianSeparator, @NonNull TextView tvMinutes, @NonNull TextView tvMonth,
                             @NonNull TextView tvOrderId, @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderStatus,
                             @NonNull TextView tvPlaceOder, @NonNull TextView tvSelectDate, @NonNull TextView tvSelectDate2,
                             @NonNull TextView tvSelectTime, @NonNull TextView tvServiceName, @NonNull TextView tvSpecialInstructions,
                             @NonNull TextView tvTime, @NonNull View view) {
            this.rootView = rootView;
            this.clHasAddress = clHasAddress;
            this.clNoAddress = clNoAddress;
            this.cvContactDetails = cvContactDetails;
            this.cvDate = cvDate;
            this.cvSelectTime = cvSelectTime;
            this.cvShowDetails = cvShowDetails;
            this.datesRecyclerView = datesRecyclerView;
            this.etAddress = etAddress;
            this.etPhoneNumber = etPhoneNumber;
            this.etSpecialInstruction = etSpecialInstruction;
            this.giftHamper=giftHamper;
            this.ivNextMonth=ivNextMonth;
            this.ivPreviousMonth=ivPreviousMonth;
            this.rlAddress=rlAddress;
            this.rlCalendar=rlCalendar;
            this.rlShowDetails=rlShowDetails;
            this.rvAddress=rvAddress;
            this.spArea = spArea;
            this.toolbarLayout = toolbarLayout;
            this.tvAddress = tvAddress;
            this.tvContactDetails = tvContactDetails;
            this.tvCountryCode = tvCountryCode;
            this.tvDate = tvDate;
            this.tvHours = tvHours;
            this.tvHoursMinuteSeparator = tvHoursMinuteSeparator;
            this.tvMeridian = tvMeridian;
            this.tvMinuteMeridianSeparator = tvMinuteMeridianSeparator;
            this.tvMinutes = tvMinutes;
            this.tvMonth = tvMonth;
            this.tvOrderId = tvOrderId;
            this.tvOrderPrice = tvOrderPrice;
            this.tvOrderStatus = tvOrderStatus;
            this.tvPlaceOder = tvPlaceOder;
            this.tvSelectDate = tvSelectDate;
            this.tvSelectDate2 = tvSelectDate2;
            this.tvSelectTime = tvSelectTime;
            this.tvServiceName = tvServiceName;
            this.tvSpecialInstructions = tvSpecialInstructions;
            this.tvTime = tvTime;
            this.view = view;
        }

        /**
         * Returns the same ConstraintLayout that bind received; a caller adds this root to the
         * screen, not any of the child fields.
         */
        @NonNull
        @Override
        public ConstraintLayout getRoot() {
            return rootView;
        }

        /**
         * Inflates with no parent, so the root is attached nowhere and gets no LayoutParams built
         * from a container; the caller decides where it goes.
         */
        @NonNull
        public static FragmentReOrderScheduleBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, (ViewGroup) null, false);
        }

        /**
         * Passing a parent lets the inflater build LayoutParams for the root from the layout's XML
         * attributes, while attaching is done as a separate step.
         */
        @NonNull
        public static FragmentReOrderScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
            // Always inflates with attachToRoot false, so the call returns the layout's own root
            // rather than parent; bind needs that root to cast it to ConstraintLayout and search
            // its children.
            View root = inflater.inflate(R.layout.fragment_re_order_schedule, parent, false);
            // Attaching happens here instead; with attachToParent true the parent must be
            // non-null, because addView is called on it directly.
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        /**
         * Works on any view whose tree contains the required IDs, whether it came from the
         * overloads above or from another inflater; the view itself must be a ConstraintLayout for
         * the final cast.
         */
        @NonNull
        public static FragmentReOrderScheduleBinding bind(@NonNull View rootView) {
            // Holds the ID of the lookup in progress; each step sets it before searching, so when
            // a search fails and breaks out, it still names the view that was missing.
            int id;
            // Labelled block used as a forward jump: every break leaves it and lands on the error
            // path, while a full pass returns from inside and never reaches the code after it.
            missingId: {
                id = R.id.clHasAddress;
                // findViewById searches the whole subtree under rootView, so views nested several
                // levels deep are found; if two views share an ID, only one of them is returned.
                ConstraintLayout clHasAddress = (ConstraintLayout) rootView.findViewById(id);
                // The checks run in the order written, so when several views are missing only the
                // first one in this sequence is reported; with tvDate and tvTime both absent, the
                // message names the tvDate ID.
                if (clHasAddress == null) {
                    break missingId;
                }

                id = R.id.clNoAddress;
                ConstraintLayout clNoAddress = (ConstraintLayout) rootView.findViewById(id);
                if (clNoAddress == null) {
                    break missingId;
                }

                id = R.id.cvContactDetails;
                CardView cvContactDetails = (CardView) rootView.findViewById(id);
                if (cvContactDetails == null) {
                    break missingId;
                }

                id = R.id.cvDate;
                CardView cvDate = (CardView) rootView.findViewById(id);
                if (cvDate == null) {
                    break missingId;
                }

                id = R.id.cvSelectTime;
                CardView cvSelectTime = (CardView) rootView.findViewById(id);
                if (cvSelectTime == null) {
                    break missingId;
                }

                id = R.id.cvShowDetails;
                CardView cvShowDetails = (CardView) rootView.findViewById(id);
                if (cvShowDetails == null) {
                    break missingId;
                }

                id = R.id.datesRecyclerView;
                RecyclerView datesRecyclerView = (RecyclerView) rootView.findViewById(id);
                if (datesRecyclerView == null) {
                    break missingId;
                }

                id = R.id.etAddress;
                EditText etAddress = (EditText) rootView.findViewById(id);
                if (etAddress == null) {
                    break missingId;
                }

                id = R.id.etPhoneNumber;
                EditText etPhoneNumber = (EditText) rootView.findViewById(id);
                if (etPhoneNumber == null) {
                    break missingId;
                }

                id = R.id.etSpecialInstruction;
                EditText etSpecialInstruction = (EditText) rootView.findViewById(id);
                if (etSpecialInstruction == null) {
                    break missingId;
                }
                id = R.id.gift_hamper;
                ImageView giftHamper = (ImageView) rootView.findViewById(id);
                if (giftHamper == null) {
                    break missingId;
                }
                id = R.id.ivNextMonth;
                ImageView ivNextMonth = (ImageView) rootView.findViewById(id);
                if (ivNextMonth == null) {
                    break missingId;
                }
                id = R.id.ivPreviousMonth;
                ImageView ivPreviousMonth = (ImageView) rootView.findViewById(id);
                if (ivPreviousMonth == null) {
                    break missingId;
                }
                id = R.id.rlAddress;
                RelativeLayout rlAddress = (RelativeLayout) rootView.findViewById(id);
                if (rlAddress == null) {
                    break missingId;
                }
                id = R.id.rlCalendar;
                RelativeLayout rlCalendar = (RelativeLayout) rootView.findViewById(id);
                if (rlCalendar == null) {
                    break missingId;
                }
                id = R.id.rlShowDetails;
                RelativeLayout rlShowDetails = (RelativeLayout) rootView.findViewById(id);
                if (rlShowDetails == null) {
                    break missingId;
                }
                id = R.id.rvAddress;
                RecyclerView rvAddress = (RecyclerView) rootView.findViewById(id);
                if (rvAddress == null) {
                    break missingId;
                }
                id = R.id.spArea;
                Spinner spArea = (Spinner) rootView.findViewById(id);
                if (spArea == null) {
                    break missingId;
                }
                id = R.id.toolbar_layout;
                // Taken as a plain View with no cast, because it is handed on to
                // LayoutCustomToolbarBinding.bind rather than stored directly.
                View toolbarLayout = rootView.findViewById(id);
                if (toolbarLayout == null) {
                    break missingId;
                }
                // Built before the remaining lookups, so any exception this call throws leaves
                // bind at once and skips the missing-ID path; if a later view is missing, this
                // nested binding is simply discarded.
                LayoutCustomToolbarBinding binding_toolbarLayout = LayoutCustomToolbarBinding.bind(toolbarLayout);

                id = R.id.tvAddress;
                TextView tvAddress = (TextView) rootView.findViewById(id);
                if (tvAddress == null) {
                    break missingId;
                }

                id = R.id.tvContactDetails;
                TextView tvContactDetails = (TextView) rootView.findViewById(id);
                if (tvContactDetails == null) {
                    break missingId;
                }

                id = R.id.tvCountryCode;
                TextView tvCountryCode = (TextView) rootView.findViewById(id);
                if (tvCountryCode == null) {
                    break missingId;
                }

                id = R.id.tvDate;
                TextView tvDate = (TextView) rootView.findViewById(id);
                if (tvDate == null) {
                    break missingId;
                }

                id = R.id.tvHours;
                TextView tvHours = (TextView) rootView.findViewById(id);
                if (tvHours == null) {
                    break missingId;
                }

                id = R.id.tvHoursMinuteSeparator;
                TextView tvHoursMinuteSeparator = (TextView) rootView.findViewById(id);
                if (tvHoursMinuteSeparator == null) {
                    break missingId;
                }

                id = R.id.tvMeridian;
                TextView tvMeridian = (TextView) rootView.findViewById(id);
                if (tvMeridian == null) {
                    break missingId;
                }

                id = R.id.tvMinuteMeridianSeparator;
                TextView tvMinuteMeridianSeparator = (TextView) rootView.findViewById(id);
                if (tvMinuteMeridianSeparator == null) {
                    break missingId;
                }

                id = R.id.tvMinutes;
                TextView tvMinutes = (TextView) rootView.findViewById(id);
                if (tvMinutes == null) {
                    break missingId;
                }

                id = R.id.tvMonth;
                TextView tvMonth = (TextView) rootView.findViewById(id);
                if (tvMonth == null) {
                    break missingId;
                }

                id = R.id.tvOrderId;
                TextView tvOrderId = (TextView) rootView.findViewById(id);
                if (tvOrderId == null) {
                    break missingId;
                }

                id = R.id.tvOrderPrice;
                TextView tvOrderPrice = (TextView) rootView.findViewById(id);
                if (tvOrderPrice == null) {
                    break missingId;
                }

                id = R.id.tvOrderStatus;
                TextView tvOrderStatus = (TextView) rootView.findViewById(id);
                if (tvOrderStatus == null) {
                    break missingId;
                }

                id = R.id.tvPlaceOder;
                TextView tvPlaceOder = (TextView) rootView.findViewById(id);
                if (tvPlaceOder == null) {
                    break missingId;
                }

                id = R.id.tvSelectDate;
                TextView tvSelectDate = (TextView) rootView.findViewById(id);
                if (tvSelectDate == null) {
                    break missingId;
                }

                id = R.id.tvSelectDate2;
                TextView tvSelectDate2 = (TextView) rootView.findViewById(id);
                if (tvSelectDate2 == null) {
                    break missingId;
                }

                id = R.id.tvSelectTime;
                TextView tvSelectTime = (TextView) rootView.findViewById(id);
                if (tvSelectTime == null) {
                    break missingId;
                }

                id = R.id.tvServiceName;
                TextView tvServiceName = (TextView) rootView.findViewById(id);
                if (tvServiceName == null) {
                    break missingId;
                }

                id = R.id.tvSpecialInstructions;
                TextView tvSpecialInstructions = (TextView) rootView.findViewById(id);
                if (tvSpecialInstructions == null) {
                    break missingId;
                }

                id = R.id.tvTime;
                TextView tvTime = (TextView) rootView.findViewById(id);
                if (tvTime == null) {
                    break missingId;
                }

                // Last lookup; once it succeeds every local is non-null, which is why the
                // constructor needs no checks of its own.
                id = R.id.view;
                View view = rootView.findViewById(id);
                if (view == null) {
                    break missingId;
                }

                // rootView is cast only after all lookups, so a root that is not a
                // ConstraintLayout fails with ClassCastException only once every child was found.
                // Arguments must match the constructor's parameter order exactly, since many
                // neighbours share a type and a swap would still compile.
                return new FragmentReOrderScheduleBinding((ConstraintLayout) rootView, clHasAddress, clNoAddress,
                        cvContactDetails, cvDate, cvSelectTime, cvShowDetails, datesRecyclerView, etAddress,
                        etPhoneNumber, etSpecialInstruction,giftHamper,ivNextMonth,ivPreviousMonth,rlAddress,
                        rlCalendar,rlShowDetails,rvAddress, spArea, binding_toolbarLayout, tvAddress, tvContactDetails, tvCountryCode,
                        tvDate, tvHours, tvHoursMinuteSeparator, tvMeridian, tvMinuteMeridianSeparator, tvMinutes,
                        tvMonth, tvOrderId, tvOrderPrice, tvOrderStatus, tvPlaceOder, tvSelectDate, tvSelectDate2,
                        tvSelectTime, tvServiceName, tvSpecialInstructions, tvTime, view);
            }
            // Reached only through a break; getResourceName turns the numeric ID into its full
            // package:type/entry name, so the error shows a readable resource name instead of a
            // number.
            String missingId = rootView.getResources().getResourceName(id);
            // Throwing here means a caller never receives a half-filled binding; the message is
            // the fixed prefix followed by that resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
