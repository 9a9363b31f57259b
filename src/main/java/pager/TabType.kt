/*
 * Three constants with no data, compared by identity.
 */
package pager

/** Which set of tabs the main screen shows: the home feed first, the swipe screen first, or the hosted-buyer pages. */
enum class TabType {
    HOME_FEED,
    REGULAR,
    HOSTED_BUYER,
}
