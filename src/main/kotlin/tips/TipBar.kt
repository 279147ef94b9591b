package tips

/** The notice bar (title, text, colour) under the name the Kotlin screens use. */
typealias TipBar = snackbar.SnackbarBuilder
