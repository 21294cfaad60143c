/*
 * Static helpers used across screens. Date strings are parsed and shown again as labels such as
 * Today, Tomorrow or a weekday form. Inputs such as age, email and past dates are checked, and
 * user preferences are read and written in the "user_repo" shared-preferences file. Amounts are
 * filled into string-resource templates with Phrase, and prices are chosen by membership. Most
 * date helpers parse with SimpleDateFormat, log a ParseException through Timber and return an
 * empty string instead of throwing. showAlert and showDialogWithCallback both go through
 * showConfirmDialog, which skips a new dialog while the stored one is showing.
 */
package future.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.home.ui.RealHomeView;
import future.feature.product.network.model.SimpleItemModel;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import com.squareup.phrase.Phrase;

import timber.log.Timber;

public final class AppUtils {

    /**
     * Formats with at most two decimals and no trailing zeros, e.g. 7500.0 gives "7500" and
     * 3333.333 gives "3333.33"; formatRemainingShare is its only user here.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Holds the dialog last created by getSharedDialog or showConfirmDialog; showConfirmDialog
     * reads it to decide whether a new dialog may be shown.
     */
    private static AlertDialog dialog;
    private static final Object lock = new Object();

    public static boolean isTomorrow(Date date) {
        // Moves the instant back one day and asks whether that lands in the current day, e.g.
        // tomorrow at 10:00 minus 24 hours is today at 10:00, so true.
        return DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Lazily creates one dialog with the first caller's context under a double-checked lock; later
     * calls return the stored dialog whatever context they pass.
     */
    public static AlertDialog getSharedDialog(Context ctx) {
        if (dialog == null) {
            synchronized (lock) {
                if (dialog == null) {
                    dialog = new AlertDialog.Builder(ctx).create();
                }
            }
        }
        return dialog;
    }

    /**
     * Expects dd-MM-yyyy. Returns "" if parsing fails.
     */
    public static String formatDeliveryDate(String deliveryDate) {
        // Parsing is pinned to English, while the label built below uses the device locale, so
        // weekday and month names follow the user's language.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        Calendar deliveryCalendar = Calendar.getInstance();
        calendar.setTime(new Date());
        Date deliveryDt = null;
        try {
            deliveryDt = format.parse(deliveryDate);
            deliveryCalendar.setTime(deliveryDt);
        } catch (ParseException e1) {
            Timber.e(new Throwable(e1));
        }
        // Checked in order: a parsed date on the current day gives Today, one on the next day
        // gives Tomorrow, and any other gives an abbreviated weekday, two-digit day and
        // abbreviated month, all judged in the device time zone.
        return (deliveryDt != null && DateUtils.isToday(deliveryCalendar.getTimeInMillis()))
                ? "Today"
                : (deliveryDt != null && isTomorrow(deliveryDt))
                ? "Tomorrow"
                : (deliveryDt != null)
                ? new SimpleDateFormat("E, dd MMM", Locale.getDefault()).format(deliveryDt)
                : "";
    }

    /**
     * Reads a yyyy-MM-dd string and returns abbreviated weekday, day, month and four-digit year,
     * or "" when it does not parse; unlike formatDeliveryDate it never gives Today or Tomorrow.
     */
    public static String formatIsoDate(String deliveryDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        Calendar deliveryCalendar = Calendar.getInstance();
        calendar.setTime(calendar.getTime());
        Date deliveryDt = null;
        try {
            deliveryDt = format.parse(deliveryDate);
            deliveryCalendar.setTime(deliveryDt);
        } catch (ParseException e1) {
            Timber.e(new Throwable(e1));
        }
        return deliveryDt != null
                ? new SimpleDateFormat("E, dd MMM yyyy", Locale.getDefault()).format(deliveryDt)
                : "";
    }

    /**
     * Expects a date, a comma, then a start and end time joined by a hyphen, as dd-MM-yy, hh:mm
     * aa-hh:mm aa. The start date becomes Today, Tomorrow or a weekday form with a two-digit year,
     * followed by a space and both times; "" comes back when the start cannot be parsed.
     */
    public static String formatSlot(String slotDate) {
        String label = "";
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yy, hh:mm aa", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        Calendar deliveryCalendar = Calendar.getInstance();
        calendar.setTime(new Date());
        Date dtSlotDate = null;
        Date dToDate = null;
        try {
            // For a slot ending "09:00 AM-11:00 AM", this regex cuts from "-11:" to the end so the
            // start parses; the date's own hyphens are not followed by two digits and a colon, so
            // they stay. The next regex removes from "09:" through the last hyphen, leaving the
            // date with "11:00 AM".
            dtSlotDate = format.parse(slotDate.replaceAll("-\\d{2}:(.*)", ""));
            dToDate = format.parse(slotDate.replaceAll("\\d{2}:(.*)-", ""));
            deliveryCalendar.setTime(dtSlotDate);
        } catch (ParseException e1) {
            Timber.e(new Throwable(e1));
        }
        String slots = "";
        // A failed start parse skips the end parse too, and a failed end parse leaves only the
        // start, so the time suffix is added only when both parsed.
        if (dtSlotDate != null && dToDate != null) {
            SimpleDateFormat slotFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
            slots = " " + slotFormat.format(dtSlotDate) + "-" + slotFormat.format(dToDate);
        }
        if (dtSlotDate != null && DateUtils.isToday(dtSlotDate.getTime()))
            return "Today" + slots;
        else if (dtSlotDate != null && isTomorrow(dtSlotDate)) {
            return "Tomorrow" + slots;
        } else if (dtSlotDate != null) {
            label =
                    new SimpleDateFormat("E, dd MMM yy", Locale.getDefault()).format(dtSlotDate)
                            + slots;
        }
        return label;
    }

    /**
     * When parsing, SimpleDateFormat reads a year field of other than two letters as a plain
     * number, so "yyy" takes a four-digit year just as "yyyy" would; a failed parse returns "".
     */
    public static String convertIsoToDmy(String isoDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyy-MM-dd", Locale.getDefault());
        Date deliveryDate;
        String dmyDate = "";
        try {
            deliveryDate = format.parse(isoDate);
            dmyDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(deliveryDate);
        } catch (ParseException e) {
            Timber.e(new Throwable(e));
        }
        return dmyDate;
    }

    /**
     * Gives the same labels as formatDeliveryDate for the same dd-MM-yyyy input.
     */
    public static String formatDeliveryLabel(String deliveryDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        Calendar deliveryCalendar = Calendar.getInstance();
        calendar.setTime(new Date());
        Date deliveryDt = null;
        try {
            deliveryDt = format.parse(deliveryDate);
            deliveryCalendar.setTime(deliveryDt);
        } catch (ParseException e1) {
            Timber.e(new Throwable(e1));
        }
        return (deliveryDt != null && DateUtils.isToday(deliveryCalendar.getTimeInMillis()))
                ? "Today"
                : (deliveryDt != null && isTomorrow(deliveryDt))
                ? "Tomorrow"
                : (deliveryDt != null)
                ? new SimpleDateFormat("E, dd MMM", Locale.getDefault()).format(deliveryDt)
                : "";
    }

    /**
     * Reads a dd-MM-yyyy date followed by a time. It returns day/month/year, a comma and a 12-hour
     * time with AM or PM, ending in a space, or "" when parsing fails.
     */
    public static String formatDateTime(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:SS", Locale.getDefault());
        Date date = null;
        String formatedDate = "";
        try {
            date = format.parse(dateTime);
            formatedDate =
                    new SimpleDateFormat("dd/MM/yyyy, hh:mm a ", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            Timber.e(new Throwable(e));
        }
        return formatedDate;
    }

    /**
     * Looks for "+91" before trimming and then prefixes the trimmed value, e.g. "12345 " gives
     * "+9112345"; a null contact throws.
     */
    public static String withIndiaPrefix(String contact) {
        return (contact.startsWith("+91")) ? contact.trim() : "+91" + contact.trim();
    }

    /**
     * Takes the same input as formatDateTime but returns only two-digit day, English month
     * abbreviation and year, or "".
     */
    public static String formatDateLong(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:SS", Locale.getDefault());
        Date date = null;
        String formatedDate = "";
        try {
            date = format.parse(dateTime);
            formatedDate = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            Timber.e(new Throwable(e));
        }
        return formatedDate;
    }

    /**
     * Takes a year-first date with time and returns two-digit day and English month abbreviation,
     * or "" when parsing fails.
     */
    public static String formatDayMonth(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyy-MM-dd HH:mm:SS", Locale.getDefault());
        Date date = null;
        String formatedDate = "";
        try {
            date = format.parse(dateTime);
            formatedDate = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            Timber.e(new Throwable(e));
        }
        return formatedDate;
    }

    /**
     * Drops thousands separators before parsing, e.g. "1,234.50" gives 1234.5; text that is still
     * not a number throws NumberFormatException.
     */
    public static Double parseAmount(String amount) {
        amount = amount.replace(",", "");
        return Double.parseDouble(amount);
    }

    /**
     * Turns a 24-hour HH:mm:ss time into 12-hour form, e.g. "14:05:00" gives "02:05 PM" in an
     * English locale; "" if parsing fails.
     */
    public static String formatTime12(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e1) {
            Timber.e(new Throwable(e1));
        }
        return date != null ? new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date) : "";
    }

    /**
     * Same conversion as formatTime12; the "a" and "aa" patterns print the same AM/PM text.
     */
    public static String formatTimeAmPm(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e1) {
            Timber.e(new Throwable(e1));
        }
        return date != null ? new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date) : "";
    }

    /**
     * A birth date containing "0000" is rejected before any parsing. contains runs before the
     * empty check, so null input throws, while "" and unparseable text return false.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isAdult(String birthDate) {
        Calendar calendarBirth = Calendar.getInstance();
        SimpleDateFormat dateFormatter;
        if (birthDate.contains("0000")) return false;
        else if (!TextUtils.isEmpty(birthDate)) {
            dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            try {
                final Date birthstringtoDate = dateFormatter.parse(birthDate);
                calendarBirth.setTime(birthstringtoDate);
                final Calendar today = Calendar.getInstance();
                // Age is the year difference, minus one if this year's month and day have not yet
                // reached the birth month and day. Example: year difference 18, birth in July,
                // today in May gives 17, so false.
                int age = today.get(Calendar.YEAR) - calendarBirth.get(Calendar.YEAR);
                if (today.get(Calendar.MONTH) < calendarBirth.get(Calendar.MONTH)
                        || (today.get(Calendar.MONTH) == calendarBirth.get(Calendar.MONTH)
                        && today.get(Calendar.DAY_OF_MONTH)
                        < calendarBirth.get(Calendar.DAY_OF_MONTH)))
                    age--;
                return age >= 18;
            } catch (ParseException e) {
                Timber.e(e);
            }
        }
        return false;
    }

    /**
     * Uses Android's built-in email pattern; null and empty both give false.
     */
    public static boolean isValidEmail(String emailAddress) {
        return !TextUtils.isEmpty(emailAddress)
                && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
    }

    /**
     * Parses dd-MM-yyyy to midnight of that day and compares it with now, so today's own date
     * counts as past at every moment after midnight; unparseable input gives false.
     */
    public static boolean isPastDate(String dob) {
        boolean fromDate = false;
        try {
            SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date c = simpleDate.parse(dob);
            Date todayDate = new Date();
            fromDate = c.before(todayDate);
        } catch (ParseException e) {
            Timber.e(new Throwable(e));
        }
        return fromDate;
    }

    /**
     * Accepts 2 to 256 letters, digits, dots, hyphens or underscores, then an @, then 2 to 64
     * ASCII letters and nothing else; null or empty gives false.
     */
    public static boolean matchesEmailFormat(String email) {
        Pattern pattern;
        pattern = Pattern.compile("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
        return !(email == null || email.isEmpty()) && pattern.matcher(email).matches();
    }

    /**
     * Null and empty both become "NA".
     */
    public static String valueOrNa(String value) {
        if (TextUtils.isEmpty(value)) return "NA";
        else return value;
    }

    /**
     * Reads the same private "user_repo" file that saveUserPref writes, opened through the
     * application context so any Context works.
     */
    public static String getUserPref(Context ctx, String key) {
        String val = "";
        // A missing key yields "".
        SharedPreferences pref = ctx.getApplicationContext().getSharedPreferences("user_repo", Context.MODE_PRIVATE);
        if (pref != null) val = pref.getString(key, "");
        return val;
    }

    /**
     * apply updates the in-memory preferences at once, so a following getUserPref sees the value,
     * and writes to disk in the background.
     */
    public static void saveUserPref(Context ctx, String key, String val) {
        SharedPreferences pref = ctx.getApplicationContext().getSharedPreferences("user_repo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, val);
        editor.apply();
    }

    /**
     * Today's date in the dd-MM-yyyy form that the delivery and birth-date helpers parse.
     */
    public static String getTodayDate() {
        Calendar c = Calendar.getInstance();
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /**
     * The first space-separated token of date is read as dd-MM-yyyy and joined with time as
     * HH:mm:ss. Now is formatted and parsed back with the same pattern, so both sides drop
     * milliseconds before subtracting.
     */
    public static String formatTimeRemaining(String date, String time) {
        String[] liveOnDate = date.split(" ");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        String sCurrentDate = sdf.format(new Date());
        long k = 0;
        try {
            Date d1 = sdf.parse(liveOnDate[0] + " " + time);
            Date d2 = sdf.parse(sCurrentDate);
            k = d1.getTime() - d2.getTime();
        } catch (ParseException e1) {
            Timber.e(new Throwable(e1));
        }
        // Whole minutes are split into hours and leftover minutes, e.g. 150 minutes gives "2 hours
        // 30 minutes ". A failed parse leaves k at 0 and gives "0 minutes ". A target 150 minutes
        // in the past gives "-30 minutes ", because diffHours is then -2 and not above zero.
        int diffMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(k);
        int diffHours = diffMinutes / 60;
        int temp = diffMinutes % 60;
        return (diffHours > 0)
                ? diffHours + " hours " + temp + " minutes "
                : temp + " minutes ";
    }

    /**
     * Fills the R.string.amount template with Phrase, using the text of R.string.amount_pharse as
     * the placeholder key and the given amount as its value.
     */
    public static String formatAmount(Context ctx, String amount) {
        String amountPhrase = ctx.getResources().getString(R.string.amount);
        Phrase amt = Phrase.from(amountPhrase);
        amt.put(ctx.getString(R.string.amount_pharse), amount);
        return amt.format().toString();
    }

    /**
     * No title, and the OK button only dismisses. It goes through showConfirmDialog, so nothing
     * appears while the stored dialog is showing.
     */
    public static void showAlert(Context ctx, String message) {
        showConfirmDialog(ctx, "", message, (d, i) -> d.dismiss(), null);
    }

    @SuppressLint("all")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the date three months before now as MM/dd/yyyy. Calendar.add clamps the day, so the
     * 31st becomes the 30th when the month three back has only 30 days.
     */
    public static String getPastDateMdy() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -3);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /**
     * Swaps every hyphen for a slash, so dd-MM-yyyy becomes dd/MM/yyyy; null gives "".
     */
    public static String toSlashDate(String date) {
        if (date != null) {
            return date.replaceAll("-", "/");
        }
        return "";
    }

    // Negative amounts are shown as debit, others as credit
    public static String formatSignedAmount(Context ctx, String amount) {
        // For "-250.00" the split gives "" and "250.00", so parts[1] is the amount without its
        // sign; parseDouble throws on non-numeric input before either template is used.
        String[] parts = amount.split("-");
        if (Double.parseDouble(amount) < 0.0) {
            Phrase amt = Phrase.from(ctx.getResources().getString(R.string.amount_debit));
            amt.put(ctx.getString(R.string.amount_pharse), parts[1]);
            return amt.format().toString();
        }
        Phrase amt = Phrase.from(ctx.getResources().getString(R.string.amount_credit));
        amt.put(ctx.getString(R.string.amount_pharse), amount);
        return amt.format().toString();
    }

    public static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getPastDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -3);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(c.getTime());
    }

    // Maps the build flavour to its brand code
    public static String getBrandCode() {
        int brandIndex;
        switch ("examplestore") {
            case "examplestore":
                brandIndex = 3;
                break;
            default:
                brandIndex = -1;
                break;
        }
        // Indexes 0 to 3 map to ED, HE, FH and BB, and any other index maps to "". The switch
        // tests a constant string, so it always picks 3 and this returns BB.
        return brandIndex != 0
                ? brandIndex != 1 ? brandIndex != 2 ? brandIndex != 3 ? "" : "BB" : "FH" : "HE"
                : "ED";
    }

    public static boolean hasNetwork(Context ctx) {
        return isOnline(ctx);
    }

    public static void showConfirmDialog(
            Context ctx,
            String title,
            String message,
            DialogInterface.OnClickListener action,
            DialogInterface.OnDismissListener dismissListener) {
        // The shared dialog is only tested for isShowing. When it is not showing, a new dialog for
        // ctx is built and stored in its place, so a request made while a dialog is up is dropped
        // rather than queued.
        dialog = getSharedDialog(ctx);
        if (!dialog.isShowing()) {
            dialog = new AlertDialog.Builder(ctx).create();
            // Back-press and outside taps cannot close the dialog, only the positive button can.
            dialog.setCancelable(false);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, ctx.getResources().getString(R.string.ok), action);
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        }
    }

    /**
     * The OK button dismisses the dialog before asking the callback for a store change.
     */
    public static void showDialogWithCallback(
            Context ctx, String message, RealHomeView.HomeCallback callback) {
        showConfirmDialog(
                ctx,
                "",
                message,
                (d, i) -> {
                    d.dismiss();
                    callback.onStoreChangeRequested();
                },
                null);
    }

    /**
     * Today as MM/dd/yyyy, the same form getPastDateMdy gives for three months back.
     */
    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(c.getTime());
    }

    public static String formatAddress(OrderDetailSchema.ResponseData.ShippingAddress address) {
        String finalAddress = address.getAddressLine2() + ", ";
        finalAddress += address.getAddressLine1() + "\n";
        finalAddress += address.getAddressLine3();
        return finalAddress;
    }

    /**
     * Upper-cases only the first character using English rules; an empty string throws
     * StringIndexOutOfBoundsException and null throws NullPointerException.
     */
    public static String capitalize(String line) {
        return line.substring(0, 1).toUpperCase(Locale.ENGLISH) + line.substring(1);
    }

    /**
     * Subtracts the amount from 50000 and splits the rest evenly, e.g. 30000 over 4 gives "5000"
     * and 40000 over 3 gives "3333.33". A crowdCount of 0 divides a double by zero and yields an
     * infinity instead of throwing.
     */
    public static String formatRemainingShare(double shareAmountRemaining, int crowdCount) {
        double freeDeliveryThreshold = Double.parseDouble("50000");
        double remainingAmount = freeDeliveryThreshold - shareAmountRemaining;
        remainingAmount = remainingAmount / crowdCount;
        return decimalFormat.format(remainingAmount);
    }

    /**
     * Starts from the special price. With no user or an available membership the nearest price
     * wins; otherwise the non-member nearest price replaces it only when that price is non-null.
     */
    public static String getDisplayPrice(SimpleItemModel data, UserRepository user) {
        String priceText = data.specialPrice();
        if (user == null || (user.getMembershipSummary().isAvailable())) {
            priceText = data.nearestPrice();
        } else {
            if (data.nonMemberNearestPrice() != null) {
                priceText = data.nonMemberNearestPrice();
            }
        }
        return priceText;
    }

    /**
     * Same choice as getDisplayPrice, except an empty non-member price also keeps the special
     * price.
     */
    public static String getDisplaySchemaPrice(SimpleItemSchema data, UserRepository user) {
        String priceText = data.getSpecialPrice();
        if (user == null || (user.getMembershipSummary().isAvailable())) {
            priceText = data.getNearestPrice();
        } else {
            if (!TextUtils.isEmpty(data.getNonMemberNearestPrice())) {
                priceText = data.getNonMemberNearestPrice();
            }
        }
        return priceText;
    }

    /**
     * False when the connectivity service is missing or there is no active network; otherwise
     * reports whether that network is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static Object getNullPlaceholder() {
        return null;
    }
}
