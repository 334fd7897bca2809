package ad.base;

/**
 * An ad built for one placement (AdType2) that follows its host screen's lifecycle; the native
 * builder (AdPresenter) and the MREC builder (InterstitialAdPresenter) are both.
 */
public interface PlacementAd extends Lifecycle2 {
}
