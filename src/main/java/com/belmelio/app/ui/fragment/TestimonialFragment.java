/*
 * Shows a paged strip of testimonials that starts hidden and appears only once there is data to
 * show. onViewCreated shows testimonials from the local store at once or, if none exist, runs a
 * background load that reports back through handler, whose handleMessage reads the store again.
 * Separately, when the status preference allows it and the device is online, it sends a network
 * request. A successful response replaces whatever is showing, and a failure hides the section
 * only when no adapter has been set. showTestimonials is the single place that sets the adapter
 * and the visibility.
 */
package com.belmelio.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.model.TestimonialModel;
import com.belmelio.app.network.ErrorModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import unnamed.LoadTestimonialsTask;
import unnamed.TaskExecutor;
import unnamed.TestimonialsRequest;
import unnamed.VolleyNetworkManager;

public class TestimonialFragment extends BaseFragment implements Handler.Callback
{
  public ViewPager pager;
  public Handler   handler;
  public TextView titleText;

  /**
   * Each page is a new TestimonialDataFragment that receives only the testimonial id, and a width
   * of 0.9 leaves part of the next page visible.
   */
  public final class TestimonialPagerAdapter extends FragmentStatePagerAdapter
  {
    public final List<TestimonialModel> testimonials;

    public TestimonialPagerAdapter(List<TestimonialModel> testimonials) {
      super( getChildFragmentManager() );
      this.testimonials = testimonials;
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = new TestimonialDataFragment();
      Bundle args = new Bundle();
      args.putString("testimonial_id", testimonials.get(position).mId );
      fragment.setArguments( args );
      return fragment;
    }

    @Override
    public float getPageWidth(int position) {
        return 0.9f;
    }

    @Override
    public Parcelable saveState() {
      Bundle bundle = (Bundle) super.saveState();
      if( bundle != null )
      {
        bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
      }
      return bundle;
    }

    @Override
    public int getCount() {
      return testimonials.size();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate( savedInstanceState );
    // The callback is this fragment, so messages arrive in handleMessage on the thread that ran
    // onCreate.
    handler = new Handler( this );
  }

  @Override
  public void refreshLabels( boolean checkForStatement )
  {
    dbHelper.setTextLabel( titleText, "hm_reviews_feedback" );

  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    final View view = inflater.inflate(R.layout.fragment_testimonial, container, false);
    titleText = view.findViewById( R.id.txt_title );
    pager = view.findViewById(R.id.testimonial_pager);

    pager.setPageMargin( 20 );

    // Stays hidden until showTestimonials finds a non-empty list.
    view.setVisibility(View.GONE);

    return view;
  }

  @Override
  public void onError( ErrorModel error )
  {
    switch( error.getRequestId() )
    {
      // Request id 27 is the testimonials request. A failure hides the section only if nothing is shown yet.
      case 27:
        View view = getView( );
        if( view != null && ( pager == null || pager.getAdapter() == null ) )
        {
          view.setVisibility(View.GONE);
        }
        break;
    }
  }

  @Override
  public void onDestroy( )
  {
    super.onDestroy( );
    if( pager != null )
    {
      pager = null;
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
  {
    super.onViewCreated( view, savedInstanceState );
    boolean isConnected = VolleyNetworkManager.isNetworkConnected(getContext( ));

    // Reads the locally stored testimonials first, so content can appear before any network reply.
    final ArrayList< TestimonialModel > testimonials = dbHelper.getTestimonials();
    if(!testimonials.isEmpty())
    {
      showTestimonials(testimonials);
    }
    else
    {
      Activity activity = getActivity();
      if( activity != null )
      {
        try
        {

          BelmeLioApp appContext = (BelmeLioApp) activity.getApplication();
          preferences.getOAuthToken();
          TaskExecutor.execute( new LoadTestimonialsTask( appContext, handler ) );
        }
        catch ( Exception ex )
        {
          if( preferences != null && preferences.isCrashlyticsEnabled() )
          {
            new ErrorLogger2( );
            ErrorLogger2.logError( AppUtil.classTag( this ), "exception", ex );
          }
        }
      }
    }

    // Runs even when stored testimonials were shown, so a newer reply replaces the pager; the
    // preference defaults to true.
    if( preferences.getPrefs().getBoolean( "pref_testimonial_status", true ) && isConnected )
    {
      new TestimonialsRequest( this ).send();
    }
  }

  @Override
  public void onSuccess( ApiResponse response )
  {
    switch( response.requestId )
    {
      case 27:
        // An unchecked cast: the response data is assumed to be the testimonial list.
        final List<TestimonialModel> tests = ( List<TestimonialModel> ) response.data;
        showTestimonials(tests);
        break;
    }
  }

  @Override
  public boolean handleMessage( Message message )
  {
    final ArrayList< TestimonialModel > testimonials = dbHelper.getTestimonials();
    if(!testimonials.isEmpty())
    {
      showTestimonials(testimonials);
    }

    // Returning false lets the Handler's own handleMessage run as well.
    return false;
  }

  /**
   * Does nothing once the view is gone. A null or empty list hides the section, and otherwise a
   * new adapter replaces any earlier one.
   */
  public void showTestimonials(List<TestimonialModel> testimonials) {
    final View containerView = getView();

    if(containerView != null)
    {
      if(testimonials != null && testimonials.size() > 0)
      {
        TestimonialPagerAdapter adapter = new TestimonialPagerAdapter(testimonials);
        pager.setAdapter(adapter);
        containerView.setVisibility(View.VISIBLE);
      }
      else
      {
        containerView.setVisibility(View.GONE);
      }
    }
  }
}
