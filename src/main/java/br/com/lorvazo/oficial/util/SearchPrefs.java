/*
 * Persists the vehicle search filters in the shared preferences file obtained through PrefsStore
 * and builds the option lists the filter screens display. Feature ids and search flags are stored
 * as a semicolon-separated string by saveIds and parsed back by loadIds. The model is stored as
 * Gson JSON, and the price as three int entries, where a missing type means no saved price.
 * buildFeatures and buildCategoryFeatures return SparseArrays keyed 0 to 6, which getSelectedIds
 * walks by key to collect the chosen ids. getFeatureNames and formatFeatureSummary turn ids into
 * display text through the two name switches.
 */
package br.com.lorvazo.oficial.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import br.com.lorvazo.oficial.R;
import br.com.lorvazo.oficial.vo.vehiclesearch.FeatureVO;
import br.com.lorvazo.oficial.vo.vehiclesearch.PriceSearchVO;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Static helpers that persist the vehicle search filters (feature ids, flags, model and price) in
 * the shared "LORVAZO" preferences file and build the option lists shown by the filters.
 */
public abstract class SearchPrefs {

    /**
     * Feature ids use the same encoding as the search flags; only the preference key differs, so
     * the two lists never overwrite each other.
     */
    public static void saveFeatureIds(@NonNull Context context, int[] featureIds) {
        saveIds(context, featureIds, "SEARCH_FEATURES");
    }

    public static int[] loadFeatureIds(@NonNull Context context) {
        return loadIds(context, "SEARCH_FEATURES");
    }

    public static void saveSearchFlags(@NonNull Context context, int[] categories) {
        saveIds(context, categories, "SEARCH_FLAGS");
    }

    public static int[] loadSearchFlags(@NonNull Context context) {
        return loadIds(context, "SEARCH_FLAGS");
    }

    /**
     * Linear scan that stops at the first match. A null array yields false, so the output of
     * loadFeatureIds can be passed directly, since that is null when nothing was saved.
     */
    public static boolean containsId(int id, int[] ids) {
        boolean result = false;
        if (ids != null) {
            for (int currentId : ids) {
                if (id == currentId) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private static void saveIds(@NonNull Context context, int[] ids, String flagKey) {
        String result;
        Validators.requireNonNull(context, "context");
        // A null or empty array stores an empty string, which loadIds later turns back into null
        // rather than into an empty array.
        int length = ids != null ? ids.length : 0;
        if (length <= 0) {
            result = "";
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < length; i++) {
                // Entries of -1 are dropped, and a separator follows every kept id except the one
                // at the last index. So {1, -1, 3} becomes "1;3", and {1, 2, -1} becomes "1;2;",
                // whose trailing separator StringTokenizer ignores.
                if (ids[i] != -1) {
                    sb.append(ids[i]);
                    if (i + 1 < length) sb.append(";");
                }
            }
            result = sb.toString();
        }
        SharedPreferences.Editor editor = PrefsStore.getEditor(context);
        editor.putString(flagKey, result);
        // commit writes to storage before returning, so a load made right after sees the new
        // value.
        editor.commit();
    }

    private static int[] loadIds(@NonNull Context context, String flagKey) {
        int[] result;
        Validators.requireNonNull(context, "context");
        String prefValue = PrefsStore.getPreferences(context).getString(flagKey, "");
        // An empty string covers both a key that was never saved and an empty list that was saved;
        // both give null.
        if (prefValue.isEmpty()) {
            result = null;
        } else {
            StringTokenizer st = new StringTokenizer(prefValue, ";");
            int currentIndex = 0;
            // countTokens skips empty tokens, so the array is sized exactly. A non-numeric token
            // makes Integer.parseInt throw NumberFormatException, which propagates to the caller.
            result = new int[st.countTokens()];
            while (st.hasMoreElements()) {
                String currentToken = st.nextToken();
                result[currentIndex] = Integer.parseInt(currentToken);
                currentIndex++;
            }
        }
        return result;
    }

    public static FeatureVO loadSearchModel(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        SharedPreferences prefs = PrefsStore.getPreferences(context);
        Gson gson = new Gson();
        FeatureVO modelVO;
        try {
            // A missing key yields null, which Gson's fromJson turns into a null result. Malformed
            // JSON and any other exception also map to null, so callers must treat null as no
            // saved model.
            String model = prefs.getString("SEARCH_MODEL", null);
            modelVO = gson.fromJson(model, FeatureVO.class);
        } catch (Exception ignore) {
            modelVO = null;
        }
        return modelVO;
    }

    public static void saveSearchModel(@NonNull Context context,
                                       FeatureVO modelFeatureVO) {
        Validators.requireNonNull(context, "context");
        SharedPreferences.Editor editor = PrefsStore.getEditor(context);
        Gson gson = new Gson();
        // Gson serialises a null model as the text null, which loadSearchModel reads back as null.
        String modelJson = gson.toJson(modelFeatureVO);
        editor.putString("SEARCH_MODEL", modelJson);
        editor.commit();
    }

    public static void clearSearchModel(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        SharedPreferences.Editor editor = PrefsStore.getEditor(context);
        editor.remove("SEARCH_MODEL");
        editor.commit();
    }

    public static void saveSearchPrice(@NonNull Context context, @NonNull PriceSearchVO priceSearchVO) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(priceSearchVO, "priceSearchVO");
        SharedPreferences.Editor editor = PrefsStore.getEditor(context);
        // All three values go through one editor and one commit, so they are applied together.
        editor.putInt("SEARCH_PRICE_TYPE", priceSearchVO.getPriceType());
        editor.putInt("SEARCH_PRICE_MAX", priceSearchVO.getPriceMax());
        editor.putInt("SEARCH_PRICE_MIN", priceSearchVO.getPriceMin());
        editor.commit();
    }

    public static void clearSearchPrice(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        SharedPreferences.Editor editor = PrefsStore.getEditor(context);
        editor.remove("SEARCH_PRICE_TYPE");
        editor.remove("SEARCH_PRICE_MAX");
        editor.remove("SEARCH_PRICE_MIN");
        editor.commit();
    }

    public static PriceSearchVO loadSearchPrice(@NonNull Context context) {
        Validators.requireNonNull(context, "context");
        SharedPreferences prefs = PrefsStore.getPreferences(context);
        PriceSearchVO result = new PriceSearchVO();
        // -1 marks that no price was saved: after clearSearchPrice removes the key, the default -1
        // comes back and the method returns null instead of a half-filled object. Max and min fall
        // back to -1 when absent.
        int priceType = prefs.getInt("SEARCH_PRICE_TYPE", -1);
        if (priceType == -1) {
            result = null;
        } else {
            result.setPriceType(priceType);
            result.setPriceMax(prefs.getInt("SEARCH_PRICE_MAX", -1));
            result.setPriceMin(prefs.getInt("SEARCH_PRICE_MIN", -1));
        }
        return result;
    }

    public static int[] getSelectedIds(@NonNull Context context, @NonNull SparseArray<FeatureVO> featureSparseArray) {
        Validators.requireNonNull(context, "context");
        Validators.requireNonNull(featureSparseArray, "featureSparseArray");
        // Requires the keys to be exactly 0 to size-1, as buildFeatures and buildCategoryFeatures
        // produce them. get(i) on a missing key returns null, and the isSelected call would then
        // throw.
        int length = featureSparseArray.size();
        // The boxed array leaves unselected slots null so the second pass can skip them, while the
        // first pass counts selections to size the result. Example: with seven entries selected at
        // keys 0 and 3, temp is {id0, null, null, id3, null, null, null} and the result is {id0,
        // id3}.
        Integer[] temp = new Integer[length];
        int totalCount = 0;
        for (int i = 0; i < length; i++) {
            if (featureSparseArray.get(i).isSelected()) {
                temp[i] = featureSparseArray.get(i).getId();
                totalCount++;
            }
        }
        int[] result = new int[totalCount];
        int currentIndex = 0;
        for (int i = 0; i < length; i++) {
            if (temp[i] != null) {
                result[currentIndex] = temp[i];
                currentIndex++;
            }
        }
        return result;
    }

    public static List<String> getFeatureNames(@NonNull Context context, int[] featureIds) {
        List<String> result;
        // A null input gives null. Unknown ids are dropped, because getFeatureName returns null
        // for anything outside 1 to 7.
        if (featureIds == null) {
            result = null;
        } else {
            int length = featureIds.length;
            result = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                String currentName = getFeatureName(context, featureIds[i]);
                if (currentName != null) result.add(currentName);
            }
        }
        return result;
    }

    /**
     * Ids 1 to 7 map to fixed feature labels, and 101 and 103 to 108 map to category labels from
     * string resources. Any other id gives an empty string rather than null, so
     * formatFeatureSummary appends nothing for it.
     */
    private static String getCategoryName(@NonNull Context context, int categoryId) {
        String result;
        switch (categoryId) {
            case 1:
                result = "Ar Condicionado";
                break;
            case 2:
                result = "Rack para bicicleta";
                break;
            case 3:
                result = "Banco para criança";
                break;
            case 4:
                result = "Direção hidráulica/elétrica";
                break;
            case 5:
                result = "Câmbio automático";
                break;
            case 6:
                result = "Sensor de estacionamento";
                break;
            case 7:
                result = "Teto Solar";
                break;
            case 101:
                result = context.getString(R.string.vehicle_category_sedan);
                break;
            case 103:
                result = context.getString(R.string.vehicle_category_suv);
                break;
            case 104:
                result = context.getString(R.string.vehicle_category_pick_up);
                break;
            case 105:
                result = context.getString(R.string.vehicle_category_mini_van);
                break;
            case 106:
                result = context.getString(R.string.vehicle_category_utility);
                break;
            case 107:
                result = context.getString(R.string.vehicle_category_sport);
                break;
            case 108:
                result = context.getString(R.string.vehicle_category_offroad);
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    /**
     * Uses the same labels as ids 1 to 7 of getCategoryName, but returns null for unknown ids so
     * getFeatureNames can filter them out.
     */
    private static String getFeatureName(@NonNull Context context, int featureId) {
        Validators.requireNonNull(context, "context");
        String result;
        switch (featureId) {
            case 1:
                result = "Ar Condicionado";
                break;
            case 2:
                result = "Rack para bicicleta";
                break;
            case 3:
                result = "Banco para criança";
                break;
            case 4:
                result = "Direção hidráulica/elétrica";
                break;
            case 5:
                result = "Câmbio automático";
                break;
            case 6:
                result = "Sensor de estacionamento";
                break;
            case 7:
                result = "Teto Solar";
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    public static SparseArray<FeatureVO> buildFeatures(@NonNull Context context,
                                                 @Nullable int[] selectedIds) {

        Validators.requireNonNull(context, "context");
        SparseArray<FeatureVO> result = new SparseArray<>();
        int length = selectedIds != null ? selectedIds.length : 0;
        // Always emits all seven features, with ids 1 to 7 stored at keys 0 to 6. A feature is
        // marked selected when its id appears anywhere in selectedIds; ids in selectedIds outside
        // 1 to 7 are ignored.
        for (int i = 1; i <= 7; i++) {
            boolean isSelected = false;
            if (length > 0) {
                for (int j = 0; j < length; j++) {
                    if (selectedIds[j] == i) {
                        isSelected = true;
                        break;
                    }
                }
            }
            FeatureVO curr = new FeatureVO(i, getFeatureName(context, i), isSelected);
            result.put(i - 1, curr);
        }
        return result;
    }

    public static SparseArray<FeatureVO> buildCategoryFeatures(@NonNull Context context,
                                                         @Nullable int selectedId) {

        Validators.requireNonNull(context, "context");
        SparseArray<FeatureVO> result = new SparseArray<>();
        // Reading result.size() before each put gives keys 0 to 6 in insertion order. At most one
        // entry is marked selected, and none when selectedId matches no listed category, for
        // example 102.
        result.put(result.size(), new FeatureVO(101, getCategoryName(context, 101), selectedId == 101));
        result.put(result.size(), new FeatureVO(103, getCategoryName(context, 103), selectedId == 103));
        result.put(result.size(), new FeatureVO(104, getCategoryName(context, 104), selectedId == 104));
        result.put(result.size(), new FeatureVO(105, getCategoryName(context, 105), selectedId == 105));
        result.put(result.size(), new FeatureVO(106, getCategoryName(context, 106), selectedId == 106));
        result.put(result.size(), new FeatureVO(107, getCategoryName(context, 107), selectedId == 107));
        result.put(result.size(), new FeatureVO(108, getCategoryName(context, 108), selectedId == 108));
        return result;
    }

    public static int[] getPriceRange(@NonNull Context context, int priceType) {
        Validators.requireNonNull(context, "context");
        int priceMin;
        int priceMax;
        // Type 2 reads the day bounds, type 3 the week bounds, and every other value, including
        // -1, falls back to the hour bounds. The result is always {min, max}.
        switch (priceType) {
            case 2: {
                priceMin = context.getResources().getInteger(R.integer.activity_vehicle_search_filters_min_price_day);
                priceMax = context.getResources().getInteger(R.integer.activity_vehicle_search_filters_max_price_day);
            }
            break;
            case 3: {
                priceMin = context.getResources().getInteger(R.integer.activity_vehicle_search_filters_min_price_week);
                priceMax = context.getResources().getInteger(R.integer.activity_vehicle_search_filters_max_price_week);
            }
            break;
            default: {
                priceMin = context.getResources().getInteger(R.integer.activity_vehicle_search_filters_min_price_hour);
                priceMax = context.getResources().getInteger(R.integer.activity_vehicle_search_filters_max_price_hour);
            }
            break;
        }
        return new int[]{priceMin, priceMax};
    }

    /**
     * Builds a short label that names at most the first two ids through getCategoryName and
     * appends a count of the ids it did not name.
     */
    public static String formatFeatureSummary(Context context, int[] features, int limit) {
        int length = features != null ? features.length : 0;
        int leftover = 0;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Ids from index 2 on are only counted. At index 0 and 1 the name is appended while
            // the text so far is at most limit characters; otherwise the id is counted instead.
            // Example with three ids and a large limit: first name, ", ", second name, then
            // leftover 1, giving "A, B+ 1".
            if (i > 1) {
                leftover++;
            } else {
                if (sb.length() <= limit) {
                    sb.append(getCategoryName(context, features[i]));
                    if (i + 1 < length && i < 1) {
                        sb.append(", ");
                    }
                } else {
                    // When the second name no longer fits, this removes the ", " added after the
                    // first name, so the count follows the first name directly.
                    if (i > 0 && sb.toString().endsWith(", ")) sb.setLength(sb.length() - 2);
                    leftover++;
                }
            }
        }
        // The count is appended only when at least one id was left unnamed.
        if (leftover > 0) sb.append("+ ").append(leftover);
        return sb.toString();
    }

}
