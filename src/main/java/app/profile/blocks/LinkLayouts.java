/*
 * Tells which link card layout a block item uses by comparing its type with "icon_only" or
 * "image_only". A null or any other type matches neither check, and LinkBlockAdapter then falls
 * back to its default icon layout.
 */
package app.profile.blocks;

import kotlin.jvm.internal.Intrinsics;

import app.block.BlockItemEntity;

public abstract class LinkLayouts {
    public static final boolean isIconOnly(BlockItemEntity $this$isIconOnly) {
        return isIconOnlyType($this$isIconOnly);
    }

    public static final boolean isImageOnly(BlockItemEntity $this$isImageOnly) {
        return isImageOnlyType($this$isImageOnly);
    }

    private static final boolean isIconOnlyType(BlockItemEntity $this$isIconOnlyType) {
        String type = $this$isIconOnlyType.getType();
        return Intrinsics.areEqual(type, "icon_only");
    }

    private static final boolean isImageOnlyType(BlockItemEntity $this$isImageOnlyType) {
        String type = $this$isImageOnlyType.getType();
        return Intrinsics.areEqual(type, "image_only");
    }
}
