package app.profile.blocks;

import kotlin.jvm.internal.Intrinsics;

import app.block.BlockItemEntity;

/**
 * Maps a block item's content type (its block's layout, as FeedAdapter reads it from the block) to
 * the company card layouts; its type says what it is ("thing_..."), which a tap goes by.
 */
public abstract class CompanyLayouts {
    public static final boolean isImageAndDescription(BlockItemEntity $this$isImageAndDescription) {
        return isImageAndDescriptionType($this$isImageAndDescription);
    }

    public static final boolean isImageOnly(BlockItemEntity $this$isImageOnly) {
        return isImageOnlyType($this$isImageOnly);
    }

    private static final boolean isImageAndDescriptionType(BlockItemEntity $this$isImageAndDescriptionType) {
        String type = $this$isImageAndDescriptionType.getContentType();
        // areEqual returns false when the type is null, so a missing type matches neither layout.
        return Intrinsics.areEqual(type, "company_image_and_description");
    }

    private static final boolean isImageOnlyType(BlockItemEntity $this$isImageOnlyType) {
        String type = $this$isImageOnlyType.getContentType();
        return Intrinsics.areEqual(type, "company_image_only");
    }
}
