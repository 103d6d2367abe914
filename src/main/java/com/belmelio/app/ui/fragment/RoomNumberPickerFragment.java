/*
 * Shows a bottom dialog for picking a number of rooms and a number of guests, and writes the
 * choice into either the long-stay session or the booking session. onCreate reads the long-stay
 * flag from the arguments and gets the label source. onCreateView builds two count pickers whose
 * upper bounds come from label strings chosen by user type, seeds them from the same session that
 * Done later writes to, and ties the guest range to the room count. onStart sizes the window and
 * applies the labels, so the views must already exist when it runs.
 */
package com.belmelio.app.ui.fragment;

import android.text.TextUtils;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.longstay.session.LongStaySession;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsUtils3;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.BookingSessionHolder;
import unnamed.DbHelper;
import unnamed.ErrorLogger2;
import unnamed.LabelUpdatable;
import unnamed.NumberPickerAdapter;
import unnamed.ScrollToPositionRunnable;
import unnamed.StringUtils2;

public class RoomNumberPickerFragment extends DialogFragment implements View.OnClickListener, LabelUpdatable
{
  public Button                doneButton;
  public Button                cancelButton;
  public TextView              totalRoomTitle;
  public TextView              totalGuestTitle;
  public TextView              alertText;

  /**
   * Chooses which session seeds the pickers and receives the result, and which background the Done
   * button gets.
   */
  public boolean               fromLongStay = false;
  /**
   * Only Done uses this, and when it is null the session is not written either; the dialog just
   * closes.
   */
  public RoomNumberListener    listener;

  public DbHelper              localizer;

  /**
   * Used when the per-room label is empty or not a number.
   */
  public int                   maxGuestsPerRoom   = 4;

  public NumberPickerAdapter            roomAdapter;
  public NumberPickerAdapter            guestAdapter;

  /**
   * The arguments always carry the long-stay flag as false, and onCreate reads it back from them.
   */
  public static RoomNumberPickerFragment newInstance( )
  {
    RoomNumberPickerFragment fragment = new RoomNumberPickerFragment( );

    Bundle args = new Bundle( );
    args.putBoolean( "extra_from_longstay", false );
    fragment.setArguments( args );
    return fragment;
  }

  @Override
  public void refreshLabels( boolean checkForStatement )
  {
    localizer.setTextLabel( totalRoomTitle, "pd_total_rooms" );
    localizer.setTextLabel( totalGuestTitle, "hm_total_guests" );
    localizer.setTextLabel( cancelButton, "ad_cancel" );
    localizer.setTextLabel( doneButton, "pm_done" );
  }
  
  /**
   * Drops the exception silently unless an activity is attached and crash reporting is on.
   */
  public void reportParseError(NumberFormatException excp)
  {
    if (getActivity() != null && AppPreferences.getInstance( getActivity() ).isCrashlyticsEnabled())
    {
      new ErrorLogger2( );
      ErrorLogger2.logError( AppUtil.classTag( this ), excp.getMessage(), excp );
    }
  }

  @Override
  public void onClick( View view )
  {
    switch( view.getId( ) )
    {
      case R.id.btn_done:
        // The analytics call is wrapped so that a failure is only logged and the selection is
        // still saved and the dialog closed.
        try
        {
          HashMap< String, Object > eventProperties = new HashMap< String, Object >( );
          eventProperties.put( "rooms", roomAdapter.selectedCount );
          eventProperties.put( "guests", guestAdapter.selectedCount );
          AnalyticsUtils3.trackCleverTapEvent( "hotelpage_roomnum_selected", eventProperties );
        } catch (Exception e) {
          if (getContext() != null && AppPreferences.getInstance( getContext() ).isCrashlyticsEnabled())
          {
            new ErrorLogger2( );
            ErrorLogger2.logError( AppUtil.classTag( this ), e.getMessage(), e );
          }
        }
        if( listener != null )
        {
          if( !fromLongStay )
          {
            BookingSessionHolder.getInstance( ).getBookingSessionModel( ).mNumOfRooms = roomAdapter.selectedCount;
            BookingSessionHolder.getInstance( ).getBookingSessionModel( ).mNumOfGuests = guestAdapter.selectedCount;
            BookingSessionHolder.getInstance( ).getBookingSessionModel( ).mIsSearchChanged = true;
          }
          else
          {
            LongStaySession.get( ).mNumOfRoomsLongStay = roomAdapter.selectedCount;
            LongStaySession.get( ).mNumOfGuests = guestAdapter.selectedCount;
            LongStaySession.get( ).mIsSearchChanged = true;
          }

          // Called after the session fields are written, so the listener sees the new counts.
          listener.onRoomNumbersChosen( );
        }
        dismiss( );
        break;

      case R.id.btn_cancel:
        dismiss( );
        break;

      default:
        break;
    }
  }

  @Override
  public void onDismiss( DialogInterface dialogInterface )
  {

  }

  @Override
  public void onCreate( Bundle savedInstanceState )
  {
    super.onCreate( savedInstanceState );
    Bundle bundle = getArguments( );
    if( bundle != null )
    {
      fromLongStay = bundle.getBoolean( "extra_from_longstay", false );

      // The flag is read into fromLongStay. The arguments are kept so it is read again on recreation.
    }

    localizer = DbHelper.getInstance( getActivity() );
    // Back press and outside taps do not close the dialog, which leaves Done and Cancel as the
    // only ways out.
    setCancelable( false );

    setStyle( STYLE_NO_TITLE, R.style.BottomOptionsDialogTheme );

  }

  @Override
  public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
  {
    View view = inflater.inflate( R.layout.layout_room_number_picker, container, false );
    totalRoomTitle = view.findViewById( R.id.txtTotalRoomTitle );
    totalGuestTitle = view.findViewById( R.id.txtTotalGuestTitle );
    alertText = view.findViewById( R.id.txtAlert );

    RecyclerView roomRv = view.findViewById( R.id.rvRoomCount );
    RecyclerView guestRv = view.findViewById( R.id.rvGuestCount );

    int totalRooms;
    int totalGuests;

    AppPreferences appPrefs = AppPreferences.getInstance( getContext() );
    // Business users get their own limits (the app stores no personal/business switch)
    boolean fallbackNeeded = true ;
    // Business limits apply to a company employee or an Active business profile. Everyone else
    // gets the standard labels.
    if( appPrefs.getLoginUser() != null && appPrefs.getLoginUser().getUser() != null && ( "company_employee".equalsIgnoreCase(appPrefs.getLoginUser().getUser().usertype) || "Active".equalsIgnoreCase(appPrefs.getLoginUser().getUser().mBusinessProfileStatus) ) ) {
        // If any of these null checks fails, the standard limits are used.
        fallbackNeeded = false;
    }

    String maxRoomLimit;
    if( fallbackNeeded )
    {
      maxRoomLimit = localizer.getLabel( "max_room_limit" );
    }
    else
    {
      maxRoomLimit = localizer.getLabel( "rfb_max_room_limit" );
    }
    // A null or empty label gives 5 rooms, and a label that is not a number is logged and also
    // gives 5; for example "8" gives 8.
    if( !TextUtils.isEmpty(maxRoomLimit) )
    {
      try
      {
        totalRooms = Integer.parseInt( maxRoomLimit );
      }
      catch(NumberFormatException nfe)
      {
        reportParseError( nfe );
        totalRooms = 5;
      }
    }
    else
    {
      totalRooms  = 5;
    }
    

    roomRv.setLayoutManager( new LinearLayoutManager( getActivity( ) ) );
    // The adapter gets the upper count and the long-stay flag.
    roomAdapter = new NumberPickerAdapter( totalRooms, fromLongStay );
    roomRv.setAdapter( roomAdapter );

    String maxGuestLimit;
    if( fallbackNeeded )
    {
      maxGuestLimit = localizer.getLabel( "max_guest_limit" );
    }
    else
    {
      maxGuestLimit = localizer.getLabel( "rfb_max_guest_limit" );
    }
    // Same rule as the rooms, with 20 as the fallback in both cases.
    if( !TextUtils.isEmpty(maxGuestLimit) )
    {
      try
      {
        totalGuests = Integer.parseInt( maxGuestLimit );
      }
      catch(NumberFormatException nfe)
      {
        reportParseError( nfe );
        totalGuests = 20;
      }
    }
    else
    {
      totalGuests = 20;
    }
    guestRv.setLayoutManager( new LinearLayoutManager( getActivity( ) ) );
    guestAdapter = new NumberPickerAdapter( totalGuests, fromLongStay );
    guestRv.setAdapter( guestAdapter );


    String maxGuestPerRoomLimit;
    if( fallbackNeeded )
    {
      maxGuestPerRoomLimit = localizer.getLabel( "max_per_room_guest_limit" );
    }
    else
    {
      maxGuestPerRoomLimit = localizer.getLabel( "rfb_max_per_room_guest_limit" );
    }
    // An empty or invalid per-room label keeps the current maxGuestsPerRoom (4 unless changed).
    if( !TextUtils.isEmpty(maxGuestPerRoomLimit) )
    {
      try
      {
        maxGuestsPerRoom = Integer.parseInt( maxGuestPerRoomLimit );
      }
      catch(NumberFormatException nfe)
      {
        reportParseError( nfe );
      }
    }

    doneButton = view.findViewById( R.id.btn_done );
    cancelButton = view.findViewById( R.id.btn_cancel );

    cancelButton.setOnClickListener( this );
    doneButton.setOnClickListener( this );

    if(fromLongStay)
    {
      doneButton.setBackground(getResources().getDrawable(R.drawable.shape_orange_button));
    }
    else
    {
      doneButton.setBackground(getResources().getDrawable(R.drawable.shape_red_rect));
    }

    int currentRoomSelected;
    int currentGuestSelected;

    // Seeds both pickers from the same session that Done writes to.
    if( fromLongStay )
    {
      currentRoomSelected = LongStaySession.get( ).mNumOfRoomsLongStay;
      currentGuestSelected = LongStaySession.get( ).mNumOfGuests;
    }
    else
    {
      currentRoomSelected = BookingSessionHolder.getInstance( ).getBookingSessionModel( ).mNumOfRooms;
      currentGuestSelected = BookingSessionHolder.getInstance( ).getBookingSessionModel( ).mNumOfGuests;
    }

    roomAdapter.setSelectedCount( currentRoomSelected );
    guestAdapter.setSelectedCount( currentGuestSelected );

    // The guest range follows the room count: with 2 rooms and 4 per room, guests run from 2 to 8.
    guestAdapter.minCount = currentRoomSelected;
    guestAdapter.maxCount = maxGuestsPerRoom * currentRoomSelected;

    // A count of n is scrolled to position n - 1, so a count of 1 shows the first row.
    roomRv.scrollToPosition( currentRoomSelected - 1 );
    guestRv.scrollToPosition( currentGuestSelected - 1 );

    // Reads roomAdapter.selectedCount rather than the count argument, then raises the guest
    // selection to the minimum before capping it at the maximum. For example, with 4 per room,
    // moving to 3 rooms while 2 guests are picked sets the range to 3..12 and raises guests to 3,
    // scrolling to 2. Moving back to 1 room with 6 guests sets the maximum to 4 and lowers guests
    // to 4, scrolling to 3.
    roomAdapter.listener = new NumberPickerAdapter.OnCountChangeListener()
    {
      @Override
      public void onCountSelected(int count)
      {

        guestAdapter.minCount= roomAdapter.selectedCount;
        guestAdapter.maxCount = maxGuestsPerRoom * roomAdapter.selectedCount;

        if (guestAdapter.selectedCount < roomAdapter.selectedCount)
        {
          guestAdapter.setSelectedCount(roomAdapter.selectedCount);
          guestRv.scrollToPosition(roomAdapter.selectedCount - 1);
        }
        if (guestAdapter.selectedCount > guestAdapter.maxCount)
        {
          guestAdapter.setSelectedCount(guestAdapter.maxCount);
          guestRv.scrollToPosition(guestAdapter.maxCount - 1);
        }
      }

      @Override
      public void onLimitExceeded(String str)
      {

      }
    };

    // Applies the guest count at once but scrolls only after a 200 ms delay, through a posted
    // runnable.
    guestAdapter.listener = new NumberPickerAdapter.OnCountChangeListener()
    {
      @Override
      public void onCountSelected( int count )
      {
        guestAdapter.setSelectedCount( count );
        guestRv.postDelayed( new ScrollToPositionRunnable( guestRv, count ), 200 );

      }

      @Override
      public void onLimitExceeded( String str )
      {
        // The message stays visible only while the shake runs; INVISIBLE keeps its layout space,
        // so the dialog does not jump.
        alertText.setText( str );
        Animation shake = AnimationUtils.loadAnimation( getContext( ), R.anim.shake );
        shake.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
            alertText.setVisibility(View.VISIBLE);
          }

          @Override
          public void onAnimationEnd(Animation animation) {
            alertText.setVisibility(View.INVISIBLE);
          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });
        alertText.startAnimation( shake );

      }
    };

    return view;
  }

  /**
   * The window is only adjusted while the activity is neither finishing nor destroyed: full width,
   * content height, pinned to the bottom, with half dimming behind. Labels are then reapplied on
   * every start.
   */
  @Override
  public void onStart( )
  {
    super.onStart( );
    Dialog dialog = getDialog( );

    if( getActivity( ) != null && !getActivity( ).isFinishing( ) && dialog != null && dialog.getWindow( ) != null )
    {
      if( !getActivity( ).isDestroyed( ) )
      {
        dialog.getWindow( ).setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        dialog.getWindow( ).setDimAmount( 0.5f );
        dialog.getWindow( ).setGravity( Gravity.BOTTOM );
      }
    }

    refreshLabels( false );
  }

  /**
   * Carries no values; the receiver reads the counts from the session that Done wrote.
   */
  public interface RoomNumberListener
  {
    void onRoomNumbersChosen();
  }
}
