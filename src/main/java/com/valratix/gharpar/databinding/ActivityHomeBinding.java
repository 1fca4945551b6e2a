/*
 * Collects the widgets of the activity_home layout into public, non-null fields so callers can
 * work with them without their own lookups. The inflate overloads build the layout from
 * R.layout.activity_home and pass its top view to bind. bind walks a fixed sequence of
 * findViewById calls, casts each result where a specific widget type is declared, and stops at the
 * first one that is missing. Only when every lookup succeeds does bind call the private
 * constructor, so an instance never holds a null view. The top view must be a ConstraintLayout,
 * stored both as the private rootView returned by getRoot and as the public container.
 */
package com.valratix.gharpar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valratix.gharpar.R;

public final class ActivityHomeBinding implements ViewBinding {
   /**
    * The layout's top view. The same object is also published as container, so changes through
    * either reference act on one view.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ConstraintLayout bottomNavigationConstraintLayout;
   /**
    * Booking, Cart, Home and More each have the same set of fields: a ConstraintLayout here with
    * its ImageView and TextView, plus a LinearLayout declared further down. Each of these is a
    * separate lookup.
    */
   @NonNull
   public final ConstraintLayout bottomNavigationItemBooking;
   @NonNull
   public final ImageView bottomNavigationItemBookingImage;
   @NonNull
   public final TextView bottomNavigationItemBookingText;
   @NonNull
   public final ConstraintLayout bottomNavigationItemCart;
   @NonNull
   public final ImageView bottomNavigationItemCartImage;
   @NonNull
   public final TextView bottomNavigationItemCartText;
   @NonNull
   public final ConstraintLayout bottomNavigationItemHome;
   @NonNull
   public final ImageView bottomNavigationItemHomeImage;
   @NonNull
   public final TextView bottomNavigationItemHomeText;
   @NonNull
   public final ConstraintLayout bottomNavigationItemMore;
   @NonNull
   public final ImageView bottomNavigationItemMoreImage;
   @NonNull
   public final TextView bottomNavigationItemMoreText;
   /**
    * Declared as plain View, so bind makes no cast here and accepts any widget type under
    * bottomNavigationItemSelector.
    */
   @NonNull
   public final View bottomNavigationItemSelector;
   /**
    * A CardView from androidx.cardview, so the layout must use that class or a subclass under
    * bottomNavigationView for bind's cast to succeed.
    */
   @NonNull
   public final CardView bottomNavigationView;
   /**
    * Also typed as plain View, like bottomNavigationItemSelector, so its lookup is only
    * null-checked.
    */
   @NonNull
   public final View btnChatWithUs;
   @NonNull
   public final ConstraintLayout chatWithUs;
   /**
    * Not looked up by id: bind sets it to the top view. It is the only public field whose presence
    * bind never checks.
    */
   @NonNull
   public final ConstraintLayout container;
   /**
    * bind casts this lookup to FrameLayout, so containerMainFragment in the layout must be a
    * FrameLayout or a subclass.
    */
   @NonNull
   public final FrameLayout containerMainFragment;
   /**
    * homeCartBadge and tvHomeCartBadge are looked up separately. Because findViewById searches the
    * whole tree, bind requires only that both exist somewhere under the top view, not that one
    * contains the other.
    */
   @NonNull
   public final ConstraintLayout homeCartBadge;
   @NonNull
   public final ImageView imageView3;
   @NonNull
   public final LinearLayout linearLayoutItemBooking;
   @NonNull
   public final LinearLayout linearLayoutItemCart;
   @NonNull
   public final LinearLayout linearLayoutItemHome;
   @NonNull
   public final LinearLayout linearLayoutItemMore;
   @NonNull
   public final Space space;
   @NonNull
   public final TextView textView;
   @NonNull
   public final TextView textView2;
   @NonNull
   public final TextView tvHomeCartBadge;

   /**
    * Private, so instances come only from bind, which passes each argument after its own null
    * check. The constructor just stores the references and does no checking itself.
    */
   private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomNavigationConstraintLayout, @NonNull ConstraintLayout bottomNavigationItemBooking, @NonNull ImageView bottomNavigationItemBookingImage, @NonNull TextView bottomNavigationItemBookingText, @NonNull ConstraintLayout bottomNavigationItemCart, @NonNull ImageView bottomNavigationItemCartImage, @NonNull TextView bottomNavigationItemCartText, @NonNull ConstraintLayout bottomNavigationItemHome, @NonNull ImageView bottomNavigationItemHomeImage, @NonNull TextView bottomNavigationItemHomeText, @NonNull ConstraintLayout bottomNavigationItemMore, @NonNull ImageView bottomNavigationItemMoreImage, @NonNull TextView bottomNavigationItemMoreText, @NonNull View bottomNavigationItemSelector, @NonNull CardView bottomNavigationView, @NonNull View btnChatWithUs, @NonNull ConstraintLayout chatWithUs, @NonNull ConstraintLayout container, @NonNull FrameLayout containerMainFragment, @NonNull ConstraintLayout homeCartBadge, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayoutItemBooking, @NonNull LinearLayout linearLayoutItemCart, @NonNull LinearLayout linearLayoutItemHome, @NonNull LinearLayout linearLayoutItemMore, @NonNull Space space, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvHomeCartBadge) {
      this.rootView = rootView;
      this.bottomNavigationConstraintLayout = bottomNavigationConstraintLayout;
      this.bottomNavigationItemBooking = bottomNavigationItemBooking;
      this.bottomNavigationItemBookingImage = bottomNavigationItemBookingImage;
      this.bottomNavigationItemBookingText = bottomNavigationItemBookingText;
      this.bottomNavigationItemCart = bottomNavigationItemCart;
      this.bottomNavigationItemCartImage = bottomNavigationItemCartImage;
      this.bottomNavigationItemCartText = bottomNavigationItemCartText;
      this.bottomNavigationItemHome = bottomNavigationItemHome;
      this.bottomNavigationItemHomeImage = bottomNavigationItemHomeImage;
      this.bottomNavigationItemHomeText = bottomNavigationItemHomeText;
      this.bottomNavigationItemMore = bottomNavigationItemMore;
      this.bottomNavigationItemMoreImage = bottomNavigationItemMoreImage;
      this.bottomNavigationItemMoreText = bottomNavigationItemMoreText;
      this.bottomNavigationItemSelector = bottomNavigationItemSelector;
      this.bottomNavigationView = bottomNavigationView;
      this.btnChatWithUs = btnChatWithUs;
      this.chatWithUs = chatWithUs;
      this.container = container;
      this.containerMainFragment = containerMainFragment;
      this.homeCartBadge = homeCartBadge;
      this.imageView3 = imageView3;
      this.linearLayoutItemBooking = linearLayoutItemBooking;
      this.linearLayoutItemCart = linearLayoutItemCart;
      this.linearLayoutItemHome = linearLayoutItemHome;
      this.linearLayoutItemMore = linearLayoutItemMore;
      this.space = space;
      this.textView = textView;
      this.textView2 = textView2;
      this.tvHomeCartBadge = tvHomeCartBadge;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the same object as container, typed as ConstraintLayout to match the layout's top
      // view.
      return this.rootView;
   }

   @NonNull
   public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent, the inflated view gets no layout parameters from a container and is
      // returned unattached.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false because inflate would otherwise return parent rather than the
      // inflated top view, and bind needs the top view. Passing parent still lets the inflater
      // create fitting layout parameters.
      View root = inflater.inflate(R.layout.activity_home, parent, false);
      if (attachToParent) {
         // Attaching is done here by hand after inflation, so a true attachToParent needs a
         // non-null parent.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityHomeBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup so that the throw at the end reports the first id that
      // could not be found. Nothing after that point is searched.
      int id = R.id.bottomNavigationConstraintLayout;
      ConstraintLayout bottomNavigationConstraintLayout = (ConstraintLayout)rootView.findViewById(R.id.bottomNavigationConstraintLayout);
      if (bottomNavigationConstraintLayout != null) {
         id = R.id.bottomNavigationItemBooking;
         ConstraintLayout bottomNavigationItemBooking = (ConstraintLayout)rootView.findViewById(R.id.bottomNavigationItemBooking);
         if (bottomNavigationItemBooking != null) {
            id = R.id.bottomNavigationItemBookingImage;
            ImageView bottomNavigationItemBookingImage = (ImageView)rootView.findViewById(R.id.bottomNavigationItemBookingImage);
            if (bottomNavigationItemBookingImage != null) {
               id = R.id.bottomNavigationItemBookingText;
               TextView bottomNavigationItemBookingText = (TextView)rootView.findViewById(R.id.bottomNavigationItemBookingText);
               if (bottomNavigationItemBookingText != null) {
                  // Example trace: if only bottomNavigationItemCart is absent, the four checks
                  // above pass, id becomes R.id.bottomNavigationItemCart, and findViewById returns
                  // null. Control then skips every nested block and reaches the throw with that
                  // id, and the Cart image and text are never looked up.
                  id = R.id.bottomNavigationItemCart;
                  ConstraintLayout bottomNavigationItemCart = (ConstraintLayout)rootView.findViewById(R.id.bottomNavigationItemCart);
                  if (bottomNavigationItemCart != null) {
                     id = R.id.bottomNavigationItemCartImage;
                     ImageView bottomNavigationItemCartImage = (ImageView)rootView.findViewById(R.id.bottomNavigationItemCartImage);
                     if (bottomNavigationItemCartImage != null) {
                        id = R.id.bottomNavigationItemCartText;
                        TextView bottomNavigationItemCartText = (TextView)rootView.findViewById(R.id.bottomNavigationItemCartText);
                        if (bottomNavigationItemCartText != null) {
                           id = R.id.bottomNavigationItemHome;
                           ConstraintLayout bottomNavigationItemHome = (ConstraintLayout)rootView.findViewById(R.id.bottomNavigationItemHome);
                           if (bottomNavigationItemHome != null) {
                              id = R.id.bottomNavigationItemHomeImage;
                              ImageView bottomNavigationItemHomeImage = (ImageView)rootView.findViewById(R.id.bottomNavigationItemHomeImage);
                              if (bottomNavigationItemHomeImage != null) {
                                 id = R.id.bottomNavigationItemHomeText;
                                 TextView bottomNavigationItemHomeText = (TextView)rootView.findViewById(R.id.bottomNavigationItemHomeText);
                                 if (bottomNavigationItemHomeText != null) {
                                    id = R.id.bottomNavigationItemMore;
                                    ConstraintLayout bottomNavigationItemMore = (ConstraintLayout)rootView.findViewById(R.id.bottomNavigationItemMore);
                                    if (bottomNavigationItemMore != null) {
                                       id = R.id.bottomNavigationItemMoreImage;
                                       ImageView bottomNavigationItemMoreImage = (ImageView)rootView.findViewById(R.id.bottomNavigationItemMoreImage);
                                       if (bottomNavigationItemMoreImage != null) {
                                          id = R.id.bottomNavigationItemMoreText;
                                          TextView bottomNavigationItemMoreText = (TextView)rootView.findViewById(R.id.bottomNavigationItemMoreText);
                                          if (bottomNavigationItemMoreText != null) {
                                             // bottomNavigationItemSelector and btnChatWithUs are
                                             // stored as plain Views, so their checks detect only
                                             // absence and never a wrong widget type.
                                             id = R.id.bottomNavigationItemSelector;
                                             View bottomNavigationItemSelector = rootView.findViewById(R.id.bottomNavigationItemSelector);
                                             if (bottomNavigationItemSelector != null) {
                                                // If two views in the tree shared this id,
                                                // findViewById would return whichever it reaches
                                                // first, and only that one would be bound.
                                                id = R.id.bottomNavigationView;
                                                CardView bottomNavigationView = (CardView)rootView.findViewById(R.id.bottomNavigationView);
                                                if (bottomNavigationView != null) {
                                                   id = R.id.btnChatWithUs;
                                                   View btnChatWithUs = rootView.findViewById(R.id.btnChatWithUs);
                                                   if (btnChatWithUs != null) {
                                                      id = R.id.chatWithUs;
                                                      ConstraintLayout chatWithUs = (ConstraintLayout)rootView.findViewById(R.id.chatWithUs);
                                                      if (chatWithUs != null) {
                                                         // Assigned from the top view with no lookup, so its
                                                         // position in the sequence never causes a failure. A
                                                         // top view that is not a ConstraintLayout fails here
                                                         // with ClassCastException.
                                                         ConstraintLayout container = (ConstraintLayout)rootView;
                                                         // The chain continues after container in the same
                                                         // way: every later view is still required, and any
                                                         // miss jumps to the throw.
                                                         id = R.id.containerMainFragment;
                                                         FrameLayout containerMainFragment = (FrameLayout)rootView.findViewById(R.id.containerMainFragment);
                                                         if (containerMainFragment != null) {
                                                            id = R.id.homeCartBadge;
                                                            ConstraintLayout homeCartBadge = (ConstraintLayout)rootView.findViewById(R.id.homeCartBadge);
                                                            if (homeCartBadge != null) {
                                                               id = R.id.imageView3;
                                                               ImageView imageView3 = (ImageView)rootView.findViewById(R.id.imageView3);
                                                               if (imageView3 != null) {
                                                                  // The four LinearLayouts come last among the
                                                                  // navigation views. A layout that has the navigation
                                                                  // ConstraintLayouts but not these still fails here.
                                                                  id = R.id.linearLayoutItemBooking;
                                                                  LinearLayout linearLayoutItemBooking = (LinearLayout)rootView.findViewById(R.id.linearLayoutItemBooking);
                                                                  if (linearLayoutItemBooking != null) {
                                                                     id = R.id.linearLayoutItemCart;
                                                                     LinearLayout linearLayoutItemCart = (LinearLayout)rootView.findViewById(R.id.linearLayoutItemCart);
                                                                     if (linearLayoutItemCart != null) {
                                                                        id = R.id.linearLayoutItemHome;
                                                                        LinearLayout linearLayoutItemHome = (LinearLayout)rootView.findViewById(R.id.linearLayoutItemHome);
                                                                        if (linearLayoutItemHome != null) {
                                                                           id = R.id.linearLayoutItemMore;
                                                                           LinearLayout linearLayoutItemMore = (LinearLayout)rootView.findViewById(R.id.linearLayoutItemMore);
                                                                           if (linearLayoutItemMore != null) {
                                                                              // Cast to android.widget.Space, so a different
                                                                              // widget type under space throws ClassCastException
                                                                              // instead of the missing-view exception.
                                                                              id = R.id.space;
                                                                              Space space = (Space)rootView.findViewById(R.id.space);
                                                                              if (space != null) {
                                                                                 id = R.id.textView;
                                                                                 TextView textView = (TextView)rootView.findViewById(R.id.textView);
                                                                                 if (textView != null) {
                                                                                    id = R.id.textView2;
                                                                                    TextView textView2 = (TextView)rootView.findViewById(R.id.textView2);
                                                                                    if (textView2 != null) {
                                                                                       // tvHomeCartBadge is the final lookup. A binding
                                                                                       // exists only if this one and all before it
                                                                                       // succeeded.
                                                                                       id = R.id.tvHomeCartBadge;
                                                                                       TextView tvHomeCartBadge = (TextView)rootView.findViewById(R.id.tvHomeCartBadge);
                                                                                       if (tvHomeCartBadge != null) {
                                                                                          // rootView is cast again for the private root field,
                                                                                          // so container and getRoot refer to the same object.
                                                                                          return new ActivityHomeBinding((ConstraintLayout)rootView, bottomNavigationConstraintLayout, bottomNavigationItemBooking, bottomNavigationItemBookingImage, bottomNavigationItemBookingText, bottomNavigationItemCart, bottomNavigationItemCartImage, bottomNavigationItemCartText, bottomNavigationItemHome, bottomNavigationItemHomeImage, bottomNavigationItemHomeText, bottomNavigationItemMore, bottomNavigationItemMoreImage, bottomNavigationItemMoreText, bottomNavigationItemSelector, bottomNavigationView, btnChatWithUs, chatWithUs, container, containerMainFragment, homeCartBadge, imageView3, linearLayoutItemBooking, linearLayoutItemCart, linearLayoutItemHome, linearLayoutItemMore, space, textView, textView2, tvHomeCartBadge);
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached by falling out of whichever check failed first. getResourceName turns the
      // remembered int id into its resource name, so a missing linearLayoutItemCart is reported by
      // that name rather than by a number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
