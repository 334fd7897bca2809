/*
 * Hosts the user archive screen and swaps among upload, download and share child fragments in one
 * frame as tabs are tapped. Each child comes from a SourceProvider that sets has_title to false,
 * and the result is stored in a field so onRefresh can forward to whichever child is added and
 * visible. The share child gets a ShareActionListener through ShareFragmentFactory. Its header
 * clicks end in X8, which runs under StatisticAspect and selects the upload tab.
 */
package app.archive.user.ui;

import android.os.Bundle;
import android.view.View;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;
import com.dalbera.lib.annotation.StatisticMethod;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import app.contract.ext.ListView;
import app.catalog.fragment.share.ShareDetailFragment;
import app.aspect.StatisticAspect;
import app.callback4.SourceProvider;
import app.base.ui.BaseFragment;
import app.base.ui.TitleFragment;

public class ArchiveUserMainFragment extends TitleFragment<ShareDetailFragment> implements ListView {
  /**
   * Tab values compared against the Integer passed to onItemClick and given to setSelectView.
   */
  public static final int TAB_UPLOAD = 0;
  public static final int TAB_DOWNLOAD = 1;
  public static final int TAB_SHARE = 2;

  /**
   * Set from outside through setTabLayout. refreshData skips the reselect while it is null.
   */
  private TabLayout tabLayout;
  private TkArchiveUserUploadFragment uploadFragment;
  private ArchiveUserDownloadFragment downloadFragment;
  private ArchiveUserShareFragment shareFragment;

  @Override
  public String getPageName() {
    return "TkArchiveUserMainFragment";
  }

  @Override
  public void onItemClick(View view, int position, Integer integer) {
    // The Integer is unboxed for each comparison, so it must not be null. Values other than 0, 1
    // and 2 change nothing.
    if (TAB_UPLOAD == integer) {
      // The chosen tab's fragment is passed first and the other two after it. The returned
      // fragment is stored, so the next tap and onRefresh use the same instance.
      uploadFragment = (TkArchiveUserUploadFragment) BaseFragment.showFirstFragment(activity, this, R.id.layout_frame, new SourceProvider() {
        @Override
        public BaseFragment getSource() {
          TkArchiveUserUploadFragment uploadFragment = new TkArchiveUserUploadFragment();
          Bundle bundle = new Bundle();
          bundle.putBoolean("has_title", false);
          uploadFragment.setArguments(bundle);
          return uploadFragment;
        }
      }, uploadFragment, downloadFragment, shareFragment);
    } else if (TAB_DOWNLOAD == integer) {
      downloadFragment = (ArchiveUserDownloadFragment) BaseFragment.showFirstFragment(activity, this, R.id.layout_frame, new SourceProvider() {
        @Override
        public BaseFragment getSource() {
          ArchiveUserDownloadFragment downloadFragment = new ArchiveUserDownloadFragment<>();
          Bundle bundle = new Bundle();
          bundle.putBoolean("has_title", false);
          downloadFragment.setArguments(bundle);
          return downloadFragment;
        }
      }, downloadFragment, uploadFragment, shareFragment);
    } else if (TAB_SHARE == integer) {
      // The share tab uses ShareFragmentFactory because its child also needs a click listener that
      // leads back to this fragment.
      shareFragment = (ArchiveUserShareFragment) BaseFragment.showFirstFragment(activity, this, R.id.layout_frame, new ShareFragmentFactory(this), shareFragment, downloadFragment, uploadFragment);
    }
  }

  @Override
  public void onRefresh() {
    // Checks upload, then download, then share, and refreshes only the first that is non-null,
    // added and not hidden. If none match, nothing is refreshed.
    if (uploadFragment != null && uploadFragment.isAdded() && !uploadFragment.isHidden()) {
      uploadFragment.onRefresh();
    } else if (downloadFragment != null && downloadFragment.isAdded() && !downloadFragment.isHidden()) {
      downloadFragment.onRefresh();
    } else if (shareFragment != null && shareFragment.isAdded() && !shareFragment.isHidden()) {
      shareFragment.onRefresh();
    }
  }

  @Override
  public void refreshData() {
    super.refreshData();
    // After the base refresh, the upload tab is selected again if a tab layout has been set.
    if (null != tabLayout) {
      tabLayout.setSelectView(TAB_UPLOAD);
    }
  }

  public void setTabLayout(TabLayout tabLayout) {
    this.tabLayout = tabLayout;
  }

  // The statistic aspect wraps the call; the actual work happens in selectFirstTab.
  @StatisticMethod(eventId = "TocaTool", eventValue = "\u6211\u7684\u5206\u4eab\uff08\u70b9\u51fb\u5206\u4eab\uff09")
  public void X8() throws Throwable {
    // The state {fragment, join point} is read by SelectFirstTabInvoker, which calls
    // selectFirstTab once StatisticAspect proceeds.
    JoinPoint joinPoint = Factory.makeJP(uploadSignature, this, this);
    StatisticAspect aspect = StatisticAspect.aspectOf();
    Object[] state = {this, joinPoint};
    ProceedingJoinPoint proceedingJoinPoint = new SelectFirstTabInvoker(state).linkClosureAndJoinPoint(69648);
    Annotation annotation = uploadAnnotation;
    // The annotation is looked up on this class's X8 only on the first call, then reused from the
    // static field.
    if (annotation == null) {
      annotation = ArchiveUserMainFragment.class.getDeclaredMethod("X8").getAnnotation(StatisticMethod.class);
      uploadAnnotation = annotation;
    }
    aspect.aroundStatistic(proceedingJoinPoint, (StatisticMethod) annotation);
  }

  /**
   * Uses tabLayout directly, so setTabLayout must have run before X8 is reached.
   */
  public static final void selectFirstTab(ArchiveUserMainFragment archiveUserMainFragment, final JoinPoint joinPoint) {
    archiveUserMainFragment.tabLayout.setSelectView(TAB_UPLOAD);
  }

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("TkArchiveUserMainFragment.java", ArchiveUserMainFragment.class);
    uploadSignature = factory.makeSJP("method-execution", factory.makeMethodSig("4", "gotoUserUploadArchive", "com.dalbera.archive.tk.fragment.user.TkArchiveUserMainFragment", "", "", "", "void"), 89);
  }

  /**
   * Declared below the static block but without initializers, so the value that initJoinPoints
   * sets during class initialization stays in place.
   */
  private static JoinPoint.StaticPart uploadSignature;
  private static Annotation uploadAnnotation;
}
