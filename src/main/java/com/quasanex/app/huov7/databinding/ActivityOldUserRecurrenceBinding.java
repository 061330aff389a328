/*
 * Binds the views of the activity_old_user_recurrence layout into one object, so callers reach
 * them as typed fields instead of repeated lookups. A caller either uses inflate, which inflates
 * the layout and passes its root to bind, or calls bind directly on a view that is already
 * inflated. bind looks up each required ID in a fixed order and casts it to its expected class. It
 * throws a NullPointerException naming the first ID it cannot find, so a binding object exists
 * only when every required view was found. The fields are final and point at live views inside
 * that root.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.countDown.TextViewTimer;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and is set once, in that constructor.
 */
public final class ActivityOldUserRecurrenceBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it receives to
     * RelativeLayout, so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvAmount;

    /**
     * Declared as the custom TextViewTimer class, so bind's cast needs the tv_end_countdown
     * element to be that class or a subclass of it.
     */
    @NonNull
    public final TextViewTimer tvEndCountdown;

    @NonNull
    public final TextView tvEndCountdownPre;

    @NonNull
    public final LinearLayout firstGiftContainer;

    @NonNull
    public final ImageView ivFirstGiftIcon;

    @NonNull
    public final LinearLayout llGiftCountDown;

    @NonNull
    public final TextView tvGiftCountdownPre;

    @NonNull
    public final LinearLayout llNodataContainer;

    /**
     * Also a TextViewTimer, bound from tv_open_gift_count_down; a plain TextView under that ID
     * would fail bind's cast.
     */
    @NonNull
    public final TextViewTimer tvOpenGiftCountDown;

    @NonNull
    public final TextView tvPromptlyGet;

    /**
     * Its ID is resolved through a different R class than most other lookups in bind, which name
     * it in full rather than using the imported R.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from the tv_record ID, which also comes from the other R class; the field name differs
     * from the resource name it is read from.
     */
    @NonNull
    public final TextView recordButton;

    @NonNull
    public final ProgressBar pbSeekBar;

    @NonNull
    public final LinearLayout secondGiftContainer;

    @NonNull
    public final ImageView ivSecondGiftIcon;

    @NonNull
    public final ImageView ivThirdGiftIcon;

    @NonNull
    public final LinearLayout thirdGiftContainer;

    /**
     * A nested binding rather than a view: bind builds it by passing the view with ID title to
     * OlduserRecurrenceTitleLayoutBinding.bind.
     */
    @NonNull
    public final OlduserRecurrenceTitleLayoutBinding titleLayout;

    /**
     * Typed as TextView, so the view_dot element must be a TextView for the cast in bind to
     * succeed.
     */
    @NonNull
    public final TextView viewDot;

    @NonNull
    public final CardView cvTripleGiftContainer;

    /**
     * Takes views that bind has already found and cast. The argument order must match bind's
     * single call, which lists them differently from the field order, so changing parameters means
     * editing that call as well.
     */
    private ActivityOldUserRecurrenceBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
            @NonNull TextViewTimer endCountDown, @NonNull TextView endCountDownPre,
            @NonNull LinearLayout firstGiftContainer, @NonNull ImageView firstGiftIcon,
            @NonNull LinearLayout giftCountDownContainer, @NonNull TextView giftCountDownPre,
            @NonNull LinearLayout noDataContainer, @NonNull TextViewTimer openGiftCountDown,
            @NonNull TextView promptlyGet, @NonNull RecyclerView recyclerView, @NonNull TextView record,
            @NonNull TextView recurrenceText, @NonNull NestedScrollView scrollView, @NonNull ProgressBar seekBar,
            @NonNull LinearLayout secondGiftContainer, @NonNull ImageView secondGiftIcon,
            @NonNull ImageView thirdGiftIcon, @NonNull LinearLayout thirdGiftContainer,
            @NonNull OlduserRecurrenceTitleLayoutBinding titleLayout, @NonNull TextView viewDot,
            @NonNull CardView tripleGiftContainer) {
        this.rootView = rootView;
        this.tvAmount = amount;
        this.tvEndCountdown = endCountDown;
        this.tvEndCountdownPre = endCountDownPre;
        this.firstGiftContainer = firstGiftContainer;
        this.ivFirstGiftIcon = firstGiftIcon;
        this.llGiftCountDown = giftCountDownContainer;
        this.tvGiftCountdownPre = giftCountDownPre;
        this.llNodataContainer = noDataContainer;
        this.tvOpenGiftCountDown = openGiftCountDown;
        this.tvPromptlyGet = promptlyGet;
        this.recyclerView = recyclerView;
        this.recordButton = record;
        this.pbSeekBar = seekBar;
        this.secondGiftContainer = secondGiftContainer;
        this.ivSecondGiftIcon = secondGiftIcon;
        this.ivThirdGiftIcon = thirdGiftIcon;
        this.thirdGiftContainer = thirdGiftContainer;
        this.titleLayout = titleLayout;
        this.viewDot = viewDot;
        this.cvTripleGiftContainer = tripleGiftContainer;
    }

    /**
     * Returns the same view object that bind received, typed as RelativeLayout, so callers display
     * or attach the whole tree through it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and the caller must add it to a container itself.
     */
    @NonNull
    public static ActivityOldUserRecurrenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so it supplies layout params while
     * the view stays detached. The root is added with addView only when attachToParent is true,
     * and a true flag with a null parent fails at parent.addView.
     */
    @NonNull
    public static ActivityOldUserRecurrenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_old_user_recurrence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attaching, so if a required ID is absent the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Checks IDs in one fixed order and stops at the first one that findViewById returns null for,
     * so the exception names only that ID even if several are absent. For example, if the triple
     * gift card, all three icons and the first gift and countdown containers are found but
     * ll_nodata_container is not, the message is "Missing required view with ID:
     * llNodataContainer". A view of the wrong class fails with ClassCastException at its cast, not
     * with this message.
     */
    @NonNull
    public static ActivityOldUserRecurrenceBinding bind(@NonNull View rootView) {
        // Exactly one else branch on each failing path assigns it, and only the final throw reads
        // it; the success path returns before that point.
        String missingId;
        CardView tripleGiftContainer = (CardView) rootView.findViewById(R.id.cv_triple_gift_container);
        if (tripleGiftContainer != null) {
            ImageView firstGiftIcon = (ImageView) rootView.findViewById(R.id.iv_first_gift_icon);
            if (firstGiftIcon != null) {
                ImageView secondGiftIcon = (ImageView) rootView.findViewById(R.id.iv_second_gift_icon);
                if (secondGiftIcon != null) {
                    ImageView thirdGiftIcon = (ImageView) rootView.findViewById(R.id.iv_third_gift_icon);
                    if (thirdGiftIcon != null) {
                        LinearLayout firstGiftContainer = (LinearLayout) rootView.findViewById(R.id.ll_first_gift_container);
                        if (firstGiftContainer != null) {
                            LinearLayout giftCountDownContainer = (LinearLayout) rootView.findViewById(R.id.ll_gift_count_down);
                            if (giftCountDownContainer != null) {
                                LinearLayout noDataContainer = (LinearLayout) rootView.findViewById(R.id.ll_nodata_container);
                                if (noDataContainer != null) {
                                    LinearLayout secondGiftContainer = (LinearLayout) rootView.findViewById(R.id.ll_second_gift_container);
                                    if (secondGiftContainer != null) {
                                        LinearLayout thirdGiftContainer = (LinearLayout) rootView.findViewById(R.id.ll_third_gift_container);
                                        if (thirdGiftContainer != null) {
                                            ProgressBar seekBar = (ProgressBar) rootView.findViewById(R.id.pb_seekBar);
                                            if (seekBar != null) {
                                                // Unlike the lookups around it, this ID comes from
                                                // the other R class; if it is absent the message
                                                // names recyclerView.
                                                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(com.qijin189.zyxsp.R.id.recyclerView);
                                                if (recyclerView != null) {
                                                    // The scroll view must be present; if it is not,
                                                    // binding stops here and reports scrollView.
                                                    NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
                                                    if (scrollView != null) {
                                                        // The title element is fetched as a plain View and
                                                        // only checked for null. It is then handed to
                                                        // OlduserRecurrenceTitleLayoutBinding.bind before
                                                        // the remaining lookups run, so anything that call
                                                        // throws surfaces before tv_amount is checked.
                                                        View title = rootView.findViewById(R.id.title);
                                                        if (title != null) {
                                                            OlduserRecurrenceTitleLayoutBinding titleLayoutBinding = OlduserRecurrenceTitleLayoutBinding.bind(title);
                                                            TextView amount = (TextView) rootView.findViewById(R.id.tv_amount);
                                                            if (amount != null) {
                                                                TextViewTimer endCountDown = (TextViewTimer) rootView.findViewById(R.id.tv_end_countdown);
                                                                if (endCountDown != null) {
                                                                    TextView endCountDownPre = (TextView) rootView.findViewById(R.id.tv_end_countdown_pre);
                                                                    if (endCountDownPre != null) {
                                                                        TextView giftCountDownPre = (TextView) rootView.findViewById(R.id.tv_gift_countdown_pre);
                                                                        if (giftCountDownPre != null) {
                                                                            TextViewTimer openGiftCountDown = (TextViewTimer) rootView.findViewById(R.id.tv_open_gift_count_down);
                                                                            if (openGiftCountDown != null) {
                                                                                TextView promptlyGet = (TextView) rootView.findViewById(R.id.tv_promptly_get);
                                                                                if (promptlyGet != null) {
                                                                                    // Resolved through the other R class; a missing
                                                                                    // element is reported as tvRecord, not by its
                                                                                    // resource name.
                                                                                    TextView record = (TextView) rootView.findViewById(com.qijin189.zyxsp.R.id.tv_record);
                                                                                    if (record != null) {
                                                                                        // tv_recurrence_text is required, so a layout
                                                                                        // without it fails binding with tvRecurrenceText.
                                                                                        TextView recurrenceText = (TextView) rootView.findViewById(R.id.tv_recurrence_text);
                                                                                        if (recurrenceText != null) {
                                                                                            TextView viewDot = (TextView) rootView.findViewById(R.id.view_dot);
                                                                                            if (viewDot != null) {
                                                                                                // Reached only when every lookup succeeded. The cast
                                                                                                // of rootView to RelativeLayout happens here, so a
                                                                                                // root of another class throws ClassCastException
                                                                                                // only after all IDs were found.
                                                                                                return new ActivityOldUserRecurrenceBinding((RelativeLayout) rootView, amount, endCountDown, endCountDownPre, firstGiftContainer, firstGiftIcon, giftCountDownContainer, giftCountDownPre, noDataContainer, openGiftCountDown, promptlyGet, recyclerView, record, recurrenceText, scrollView, seekBar, secondGiftContainer, secondGiftIcon, thirdGiftIcon, thirdGiftContainer, titleLayoutBinding, viewDot, tripleGiftContainer);
                                                                                            }
                                                                                            // No else is needed, because the inner branch
                                                                                            // returns; falling through means view_dot was not
                                                                                            // found.
                                                                                            missingId = "viewDot";
                                                                                        } else {
                                                                                            missingId = "tvRecurrenceText";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "tvRecord";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "tvPromptlyGet";
                                                                                }
                                                                            } else {
                                                                                missingId = "tvOpenGiftCountDown";
                                                                            }
                                                                        } else {
                                                                            missingId = "tvGiftCountdownPre";
                                                                        }
                                                                    } else {
                                                                        missingId = "tvEndCountdownPre";
                                                                    }
                                                                } else {
                                                                    missingId = "tvEndCountdown";
                                                                }
                                                            } else {
                                                                missingId = "tvAmount";
                                                            }
                                                        } else {
                                                            missingId = "title";
                                                        }
                                                    } else {
                                                        missingId = "scrollView";
                                                    }
                                                } else {
                                                    missingId = "recyclerView";
                                                }
                                            } else {
                                                missingId = "pbSeekBar";
                                            }
                                        } else {
                                            missingId = "llThirdGiftContainer";
                                        }
                                    } else {
                                        missingId = "llSecondGiftContainer";
                                    }
                                } else {
                                    missingId = "llNodataContainer";
                                }
                            } else {
                                missingId = "llGiftCountDown";
                            }
                        } else {
                            missingId = "llFirstGiftContainer";
                        }
                    } else {
                        missingId = "ivThirdGiftIcon";
                    }
                } else {
                    missingId = "ivSecondGiftIcon";
                }
            } else {
                missingId = "ivFirstGiftIcon";
            }
        } else {
            missingId = "cvTripleGiftContainer";
        }
        // Names the view in the camel-case form chosen in each branch, not its resource spelling;
        // for example, a missing tv_end_countdown_pre is reported as tvEndCountdownPre.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
