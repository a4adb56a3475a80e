// Compile-time stand-in for androidx.activity.result.ActivityResultLauncher (androidx.activity 1.2+):
// PictureSelector's API names it in an overload of forResult, so javac must see the type. The app runs on
// androidx.activity 1.1.0 (newer versions need AndroidX resources that aapt 1 against API 29 can't link)
// and never calls that overload.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
}
