package app.block

import androidx.room.Embedded
import androidx.room.Relation

/** A home-feed block with its items, as stored in the tables `block` and `block_item`. */
data class BlockEntity(
    @Embedded
    val details: BlockDetails,
    @Relation(parentColumn = "id", entityColumn = "block_id")
    val items: List<BlockItemEntity>,
)
