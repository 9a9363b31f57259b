package app.model

/** One lead note as the notes list shows it: its author (a team member), time (epoch s) and text. */
data class NoteItem(
    val id: Long,
    val userId: Long,
    val userName: String?,
    val imageUrl: String?,
    val timestamp: Long,
    val text: String?,
    val isMenuVisible: Boolean,
)
