package ads.banner

/**
 * What the backend answers to a banner click (RestApi.postBannerAdClick). No caller reads a field
 * of it yet, so it declares none; Gson fills an empty instance from any JSON object.
 */
class MediaMetadata
