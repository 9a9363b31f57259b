/*
 * Shows a list of Rtm entries as label and value rows. A non-blank value on a website entry
 * becomes a clickable span that calls the callback with the entry and null. Any other value is
 * shown as plain text with auto-linking. The inner holder class reads the adapter's textColor and
 * ownerId directly, so colors set through setTextColor are used on the next bind. The owner id is
 * added to each value's content description.
 */
package thing;

import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.Rtm;

import binding.RtmItemBinding;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

public final class RtmAdapter extends RecyclerView.Adapter<RtmAdapter.RtmViewHolder> {
    private final List rtmList;
    private final Function2 onItemClicked;
    private final Long ownerId;
    private int textColor;


    public RtmAdapter(Long ownerId, List rtmList, Function2 onItemClicked) {
        this.ownerId = ownerId;
        this.rtmList = rtmList;
        this.onItemClicked = onItemClicked;
    }

    @Override
    public void onBindViewHolder(RtmViewHolder holder, int position) {
        Rtm rtm = (Rtm)rtmList.get(position);
        // The element is cast to Rtm before the instanceof check, so the null check only guards
        // against null elements.
        Object object = rtm instanceof Rtm ? rtm : null;
        if (object != null) {
            holder.bindRtm(rtm);
        }
    }

    @Override
    public RtmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RtmItemBinding binding =
                RtmItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // RtmViewHolder is an inner class, so it is created on this adapter instance and shares
        // its fields.
        return this.new RtmViewHolder(binding, this.onItemClicked);
    }

    /**
     * Link colors are read from this field at bind time. The label and value text colors are set
     * only once, in the holder constructor, from the value current at that moment.
     */
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.rtmList.size();
    }

    public final class RtmViewHolder extends RecyclerView.ViewHolder {
        private final RtmItemBinding binding;
        private final Function2 onItemClicked;

        public RtmViewHolder(RtmItemBinding binding, Function2 onItemClicked) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemClicked = onItemClicked;
            // Uses the adapter's textColor at holder creation. Holders made before a later
            // setTextColor keep the earlier text color.
            ViewStyler.setTextColors(textColor, binding.label, binding.value);
        }

        private final TextView bindPlainValue(Rtm rtm) {
            TextView textView = this.binding.value;
            RtmAdapter rtmAdapter = RtmAdapter.this;
            // The auto-link mask makes matching parts of the plain value clickable. They are drawn
            // in the adapter's current text color.
            textView.setAutoLinkMask(7);
            textView.setLinkTextColor(rtmAdapter.textColor);
            textView.setText(rtm.getValue());
            return textView;
        }

        private final RtmItemBinding bindLinkValue(String value, Rtm rtm) {
            RtmItemBinding imageBinding = this.binding;
            RtmAdapter rtmAdapter = RtmAdapter.this;
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder((CharSequence)value);
            RtmAdapter rtmAdapter2 = rtmAdapter;
            // The color span and the clickable span each cover the whole value, from 0 to its
            // length.
            spanBuilder.setSpan((Object) new ForegroundColorSpan(rtmAdapter2.textColor), 0, value.length(), 33);
            spanBuilder.setSpan((Object) new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        // Website clicks pass the Rtm entry and null as the second
                                        // argument.
                                        RtmViewHolder.this.onItemClicked.invoke(rtm, null);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        // Left empty so the link keeps the span's color and gets no underline.
                                    }
                                },
                    0,
                    value.length(),
                    33);
            imageBinding.value.setText((CharSequence)spanBuilder);
            // This replaces the label-based description that bindRtm set just before.
            imageBinding.value.setContentDescription("swipeCardRtmValue" + spanBuilder + rtmAdapter.getOwnerId());
            TextView textView = imageBinding.value;
            ViewTintKt.setUnderlined(textView);
            // LinkMovementMethod is needed for the TextView to deliver taps to the ClickableSpan.
            imageBinding.value.setMovementMethod(LinkMovementMethod.getInstance());
            return imageBinding;
        }

        public final RtmItemBinding bindRtm(Rtm rtm) {
            RtmItemBinding imageBinding = this.binding;
            RtmAdapter rtmAdapter = RtmAdapter.this;
            imageBinding.label.setText(rtm.getLabel());
            // Example: label "Web" with ownerId 42 gives "swipeCardRtmLabelWeb42". A null ownerId
            // gives "swipeCardRtmLabelWebnull", because string concatenation writes null as
            // "null".
            imageBinding.value.setContentDescription("swipeCardRtmLabel" + rtm.getLabel() + rtmAdapter.getOwnerId());
            // Only non-blank website values are shown as clickable links.
            String value = rtm.getValue();
            if (value != null) {
                // A null value, a blank value or a non-website entry all fall through to
                // bindPlainValue.
                if (StringsKt.isBlank((CharSequence) value) || !rtm.isWebsite()) {
                    value = null;
                }
                if (value != null) {
                    // bindLinkValue returns the non-null binding, so a link value never reaches
                    // the plain-text bind.
                    if (this.bindLinkValue(value, rtm) != null) {
                        return imageBinding;
                    }
                }
            }
            this.bindPlainValue(rtm);
            return imageBinding;
        }
    }

    private final Long getOwnerId() {
        return this.ownerId;
    }


}
