/*
 * Runs the student home screen: a toolbar with back and log-out buttons, a swipe-to-refresh
 * container and a stack of fragments pushed through BaseActivity's addFragment, with HomeFragment
 * at the bottom. Home-page tile clicks arrive as byte ids in onHomePageItemClicked, and
 * notification intents carrying a "type" extra open or update the attendance, score, task or
 * schedule screen. Subjects for the student's class are loaded two ways: getSubjects posts the
 * school's class ids over VolleyServerCall and fills the public lists, while onActivityStarted
 * asks SubjectsApi only when no Subjects are stored yet. Pull-to-refresh is dispatched to the
 * visible fragment, which calls onRefreshed back to stop the spinner and set the back button's
 * visibility from the stack size.
 */
package com.aditya.app.user.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.aditya.app.network.error.RetrofitException;
import com.aditya.app.network.models.Schedule;
import com.aditya.app.network.models.Schools;
import com.aditya.app.network.models.Student;
import com.aditya.app.network.models.Subjects;
import com.aditya.app.network.userapi.SubjectsApi;
import com.aditya.app.user.AppController;
import com.aditya.app.user.R;
import com.aditya.app.user.common.BaseActivity;
import com.aditya.app.user.common.BaseFragment;
import com.aditya.app.user.common.HomePageClicksListener;
import com.aditya.app.user.facilities.FacilitiesFragment;
import com.aditya.app.user.gallery.GalleryFragment;
import com.aditya.app.user.home.tabs.AboutUsFragment;
import com.aditya.app.user.home.tabs.ContactUsFragment;
import com.aditya.app.user.login.LoginActivity;
import com.aditya.app.user.schedule.ScheduleFragment;
import com.aditya.app.user.schedule.ScheduleListFragment;
import com.aditya.app.user.schedule.TimeTable.TimeTableFragment;
import com.aditya.app.user.sic.SICHomeFragment;
import com.aditya.app.user.sic.attendance.BaseAttendanceFragment;
import com.aditya.app.user.sic.faculty.FacultyFragment;
import com.aditya.app.user.sic.profile.ProfileFragment;
import com.aditya.app.user.sic.score.ScoreFragment;
import com.aditya.app.user.sic.stationary.BooksAndStationaryFragment;
import com.aditya.app.user.sic.tasks.TasksFragment;
import com.aditya.app.user.utils.CalendarHelper;
import com.aditya.app.user.utils.Constants;
import com.aditya.app.user.utils.UserPreferences;
import com.aditya.app.user.utils.VolleyServerCall;
import com.aditya.app.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements BaseFragment.UpdateToolbarListener,
        HomePageClicksListener, ScoreFragment.ScoreItemClickListener, Constants.HomePageItems, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used only as the log tag in this class.
     */
    private static final String TAG = "HomeActivity";
    /**
     * Read once when the activity object is built; onActivityStarted and fetchSubjects re-read
     * preferences through AppController instead of using this field.
     */
    private UserPreferences mUserPreferences = AppController.getInstance().getUserPreferences();

    private View imageViewBack;
    private LinearLayout mRootView;
    private AppCompatTextView mTextViewTitle;
    private Toolbar mToolbar;

    /**
     * Filled in step with subjectModelList by getSubjects, so entry i here is the name of
     * subjectModelList.get(i).
     */
    public ArrayList<String> subjectList = new ArrayList<>();
    public ArrayList<Subjects.SubjectDetails> subjectModelList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }


    @Override
    protected void initViews() {

        // Started before any view is looked up; its callback writes only the two lists and
        // preferences, never a view.
        getSubjects();
        // Asks for calendar read/write access only when it is not already granted.
        if (!CalendarHelper.haveCalendarReadWritePermissions(this)) {
            CalendarHelper.requestCalendarReadWritePermission(this);
        }
        mToolbar = findViewById(R.id.toolbar);
        imageViewBack=findViewById(R.id.imageViewBack);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTextViewTitle = findViewById(R.id.textViewTitle);
        mRootView = findViewById(R.id.rootView);
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshHome)).setOnRefreshListener(this);
        // HomeFragment becomes the first stack entry, so while it is alone onRefreshed keeps the
        // back button hidden.
        addFragment(HomeFragment.newInstance());

        // Handles the launching intent here; intents delivered later to the running activity come
        // through onNewIntent.
        listenNotification(getIntent());

        findViewById(R.id.logOutButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logOut();
            }
        });
    }

    /**
     * Shows a confirmation dialog; "yes" clears the stored preferences and starts LoginActivity
     * with NEW_TASK and CLEAR_TASK, which drops the current task so Back cannot return to this
     * screen, while "no" only closes the dialog.
     */
    private void logOut() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage("Are you sure you want to Log out?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        mUserPreferences.clear();
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        listenNotification(intent);
    }

    /**
     * Reads the "type", "subject" and "id" extras and opens the matching screen, comparing type
     * case-insensitively, so "Score" and "score" both select the score branch. When the visible
     * fragment is already the target screen it is updated in place rather than stacking a second
     * copy. An intent with no extras makes getExtras() return null and the resulting
     * NullPointerException is caught below, so an ordinary launch changes nothing here.
     */
    private void listenNotification(Intent intent) {
        try {
            String type = intent.getExtras().getString("type");
            final String subject = intent.getExtras().getString("subject");
            final String id = intent.getExtras().getString("id");
            Log.e(TAG, "onNewIntent: " + type);

            // Attendance always pushes a fresh fragment, even if attendance is already showing.
            if (type.equalsIgnoreCase("attendance")) {
                addFragment(BaseAttendanceFragment.newInstance());

            } else if (type.equalsIgnoreCase("score")) {
                if (mFragment instanceof ScoreFragment) {
                    ScoreFragment fragment = (ScoreFragment) mFragment;
                    fragment.setSubjectActive(subject);
                    fragment.setActiveId(id);
                } else {
                    ScoreFragment fragment = ScoreFragment.newInstance();
                    fragment.setSubjectActive(subject);
                    fragment.setActiveId(id);
                    addFragment(fragment);
                }

            } else if (type.equalsIgnoreCase("task")) {
                // A visible task list gets the id on its adapter directly, while a new fragment
                // takes it through setActiveId before being added.
                if (mFragment instanceof TasksFragment) {
                    TasksFragment fragment = (TasksFragment) mFragment;
                    fragment.setSubjectActive(subject);
                    fragment.mTasksAdapter.setIdActive(id);
                } else {
                    TasksFragment fragment = TasksFragment.newInstance();
                    fragment.setSubjectActive(subject);
                    fragment.setActiveId(id);
                    addFragment(fragment);
                }

            } else if (type.equalsIgnoreCase("exam") || type.equalsIgnoreCase("program")) {
                // The visible list is reused only when its type field equals the notification type
                // ignoring case; an "exam" notice arriving while a non-matching list is shown
                // pushes a new list instead.
                if (mFragment instanceof ScheduleListFragment && ((ScheduleListFragment) mFragment).type.equalsIgnoreCase(type)) {
                    ScheduleListFragment fragment = (ScheduleListFragment) mFragment;
                    fragment.setSubjectActive(subject);
                    fragment.mScheduleAdapter.setIdActive(id);
                } else {
                    // "exam" maps to EXAM_SCHEDULE and any other value reaching here ("program")
                    // to PROGRAM_SCHEDULE.
                    ScheduleListFragment fragment = ScheduleListFragment.newInstance(type.equalsIgnoreCase("exam") ? Constants.EXAM_SCHEDULE : Constants.PROGRAM_SCHEDULE);
                    fragment.setSubjectActive(subject);
                    fragment.setActiveID(id);
                    addFragment(fragment);
                }

            }
        } catch (Exception e) {
            // Any failure, such as missing extras or an unknown type, is printed and otherwise
            // ignored.
            e.printStackTrace();
        }

    }

    /**
     * Posts the school's class list as a JSON string under "class_ids", then searches the returned
     * array for the class whose "name" equals the student's _class ignoring case. For a response
     * [{name:"5",…},{name:"6",…}] and class "6", only the second entry's "subjects" array is
     * stored in preferences and parsed into the two lists. If several entries match, the last one
     * wins, because each match clears the lists first; if none match, the lists keep their
     * previous contents.
     */
    public void getSubjects() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("class_ids",new Gson().toJson(mUserPreferences.getSchool().classes));
        new VolleyServerCall(HomeActivity.this).postWithJsonArray(VolleyServerCall.GET_ALL_CLASSES, params, new VolleyServerCall.ResponseListener() {
            @Override
            public void onSuccess(JSONArray response) {
                JSONObject jsonObject = null;
                for (int i = 0; i < response.length(); i++) {
                    try {
                        jsonObject = response.getJSONObject(i);

                        String name =jsonObject.getString("name");
                        Log.e(TAG, "onSuccess: "+name+"   class"+mUserPreferences.getStudent()._class);
                        try {
                            // A null _class throws here and is caught by the inner handler, so no
                            // class matches and nothing is stored.
                            if (mUserPreferences.getStudent()._class.equalsIgnoreCase(name)){
                                final JSONArray subjects = jsonObject.getJSONArray("subjects");
                                Log.e(TAG, "Subject: JSON" + subjects);
                                // Only the preferences write is posted to the UI thread; the list
                                // updates that follow run on whatever thread invokes this
                                // callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mUserPreferences.setSubjectsJson(subjects);
                                    }
                                });
                                // Cleared before refilling so repeated calls or several matches do
                                // not pile up duplicate subjects.
                                subjectList.clear();
                                subjectModelList.clear();


                                // Each subject needs "_id", "name" and "pk"; a missing key throws
                                // and the inner catch stops the loop, leaving the subjects parsed
                                // before it in the lists.
                                for (int s = 0; s < subjects.length(); s++) {
                                    JSONObject subjectJson = subjects.getJSONObject(s);
                                    Log.e(TAG, "onSuccess:subjectJson "+subjectJson);
                                    Subjects.SubjectDetails subjectDetails = new Subjects.SubjectDetails();
                                    subjectDetails.id = subjectJson.getString("_id");
                                    subjectDetails.name = subjectJson.getString("name");
                                    subjectDetails.pk = subjectJson.getString("pk");

                                    subjectModelList.add(subjectDetails);
                                    subjectList.add(subjectDetails.name);
                                }
                            }

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onError() {
                // A failed request is only logged; the lists and stored subjects stay as they
                // were.
                Log.e(TAG, "onError: ");
            }
        });

    }

    /**
     * Fetches Subjects only when none are stored, then keeps the first entry whose className
     * equals the student's _class exactly. This comparison is case-sensitive, unlike getSubjects,
     * so class "6a" does not match className "6A". When nothing matches, or the request fails, the
     * same error snackbar appears and nothing is stored.
     */
    @Override
    protected void onActivityStarted() {
        // The student is read once before the request, and the callback matches against this
        // snapshot.
        final Student student = AppController.getInstance().getUserPreferences().getStudent();
        if (AppController.getInstance().getUserPreferences().getSubjects() == null) {
            fetchSubjects(new SubjectsApi.SubjectsListner() {
                @Override
                public void onSubjectsFetched(List<Subjects> subjects, byte request) {
                    Subjects result = null;
                    for (Subjects subject : subjects) {
                        // A student with no class set matches no subject list.
                        if (student._class != null && student._class.equals(subject.className)) {
                            result = subject;
                            break;
                        }
                    }

                    if (result != null) {
                        AppController.getInstance().getUserPreferences().setSubjects(result);
                    } else {
                        Utils.showLongSnackBar(getString(R.string.subjects_error_message), mRootView);
                    }
                }

                @Override
                public void onSubjectsFailure(RetrofitException e, byte request) {
                    Utils.showLongSnackBar(getString(R.string.subjects_error_message), mRootView);
                }
            });
        }
    }

    @Override
    public void setToolbarTitle(String title, boolean isSubTitlePresent) {
        Log.e(TAG, "setToolbarTitle: "+title );
        if (mTextViewTitle != null) {
            mTextViewTitle.setText(title);
        }
    }

    @Override
    public void onRefreshed() {

        Log.e(TAG, "onRefreshed: "+mFragmentStack.size() );
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshHome)).setRefreshing(false);
        if (mFragmentStack.size()<=1){
            imageViewBack.setVisibility(View.INVISIBLE);
        }else {
            imageViewBack.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each byte id from Constants.HomePageItems pushes a new instance of one screen; ids not
     * listed fall through and nothing happens. TIMETABLE is the only case built with getInstance
     * rather than newInstance.
     */
    @Override
    public void onHomePageItemClicked(byte id) {
        switch (id) {
            case ABOUT_US:
                addFragment(AboutUsFragment.newInstance());
                break;
            case STUDENT_INFORMATION_CENTER:
                addFragment(SICHomeFragment.newInstance());
                break;
            case FACILITIES:
                addFragment(FacilitiesFragment.newInstance());
                break;
            case GALLERY:
                addFragment(GalleryFragment.newInstance());
                break;
            case CONTACT_US:
                addFragment(ContactUsFragment.newInstance());
                break;
            case SCHEDULE:
                addFragment(ScheduleFragment.newInstance());
                break;
            case STUDENT_PROFILE:
                addFragment(ProfileFragment.newInstance());
                break;
            case SCORE:
                addFragment(ScoreFragment.newInstance());
                break;
            case ATTENDANCE:
                addFragment(BaseAttendanceFragment.newInstance());
                break;
            case FACULTY:
                addFragment(FacultyFragment.newInstance());
                break;
            case BOOKS_AND_STATIONARY:
                addFragment(BooksAndStationaryFragment.newInstance());
                break;
            case TASKS:
                addFragment(TasksFragment.newInstance());
                break;
            case SCHEDULE_EXAM:
                addFragment(ScheduleListFragment.newInstance(Constants.EXAM_SCHEDULE));
                break;
            case SCHEDULE_PROGRAM:
                addFragment(ScheduleListFragment.newInstance(Constants.PROGRAM_SCHEDULE));
                break;
            case TIMETABLE:
                addFragment(TimeTableFragment.getInstance());
                break;
        }
    }

    @Override
    public void onScoreItemClicked(Schedule schedule) {
    }

    /**
     * Sends the same "class_ids" JSON as getSubjects, but through SubjectsApi, so the results
     * reach the given listener as Subjects objects.
     */
    public void fetchSubjects(final SubjectsApi.SubjectsListner listner) {
        Schools.School school = AppController.getInstance().getUserPreferences().getSchool();
        Map<String, Object> options = new HashMap<>();
        options.put("class_ids", new Gson().toJson(school.classes));
        // The request code SUBJECTS is passed back unchanged to the listener callbacks.
        new SubjectsApi(listner).getSubjects(options, SUBJECTS);
    }

    /**
     * Routes a pull-to-refresh to the visible fragment's reload. Screens with nothing to reload
     * only end the refresh (onRefreshed), and any other fragment gets no response.
     */
    @Override
    public void onRefresh() {
        // Each reload branch relies on its fragment to call onRefreshed when done; HomeFragment,
        // for example, does so in both onSlidesFetched and onSlidesFailure.
        if (mFragment instanceof AboutUsFragment){
            ((AboutUsFragment) mFragment).callServer();
        }else if (mFragment instanceof ProfileFragment){
            ((ProfileFragment) mFragment).callServer();
        }else if (mFragment instanceof FacilitiesFragment){
            ((FacilitiesFragment) mFragment).callServer();
        }else if (mFragment instanceof GalleryFragment){
            ((GalleryFragment) mFragment).callServer();
        }else if (mFragment instanceof BooksAndStationaryFragment){
            ((BooksAndStationaryFragment) mFragment).callServer();
        }else if (mFragment instanceof FacultyFragment){
            ((FacultyFragment) mFragment).callServer();
        }else  if (mFragment instanceof TasksFragment){
            ((TasksFragment) mFragment).callServer(false);
        }else  if (mFragment instanceof HomeFragment){
            ((HomeFragment) mFragment).callServerToFetchSlides();
        }else  if (mFragment instanceof ScheduleListFragment || mFragment instanceof ContactUsFragment|| mFragment instanceof ScheduleFragment
                || mFragment instanceof BaseAttendanceFragment|| mFragment instanceof SICHomeFragment|| mFragment instanceof ScoreFragment){
            onRefreshed();
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
