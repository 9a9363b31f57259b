package thing;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.chat.LeadNotesFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.session.ui2.UserDetailFragment;

/**
 * A pager adapter to manage pages of a thing.
 *
 * @param itemId The ID of the thing to display.
 */
public final class ThingPagerAdapter extends FragmentStateAdapter {

    /**
     * STABLE is never read by this class.
     */
    public static final Companion Companion = new Companion(null);
    public static final int STABLE = 8;
    private final long itemId;
    private int pageCount;

    /**
     * The page count is fixed at 2, matching the two fragment cases below.
     */
    public ThingPagerAdapter(Fragment fragment, long itemId) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.itemId = itemId;
        this.pageCount = 2;
    }

    /*
     * This method describes what items to create.
     *
     * @param position The position of the item.
     * @return Return the new instance.
     */
    @Override
    public Fragment createFragment(int position) {
        // Position 0 shows notes for the item, and position 1 shows the user detail.
        switch (position) {
            case 0:
                return LeadNotesFragment.Companion.newInstance(Long.valueOf(this.itemId));
            case 1:
                return UserDetailFragment.Companion.newInstance(this.itemId);
            default:
                // Any position beyond the count gets a plain empty fragment.
                return new Fragment();
        }
    }

    /**
     * Get count of items.
     *
     * @return Return the count of items.
     */
    @Override
    public int getItemCount() {
        return this.pageCount;
    }

    /**
     * Companion class for ThingPagerAdapter.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            // Required exposure for Kotlin Companion.
        }
    }
}
