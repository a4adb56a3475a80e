/*
 * Activity base that creates its ViewModel from the second type argument of the concrete subclass
 * and observes its paged data. onCreate calls initView before initViewModel, so views exist before
 * onViewModelReady runs and the observers are added. Pages go to onPageLoaded, and boundary
 * changes go to onBoundaryChanged.
 */
package app.base;

import android.os.Bundle;
import android.view.MenuItem;

import com.brirelor.model1.model.AbsActivityModel;

import androidx.lifecycle.ViewModelProviders;

import androidx.paging.PagedList;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MvvmActivity<T, M extends AbsActivityModel<T>> extends SocketActivity {

  public M viewModel;

  public final void initViewModel() {
    // 1. Get ViewModel Type
    Type type = getClass().getGenericSuperclass();
    // 2. Check if has generic type
    Type[] types = ((ParameterizedType) type).getActualTypeArguments();
    // 3. Check ViewModel class
    if (types.length > 1) {
      // As in ListFragment, the concrete class must extend MvvmActivity directly with type
      // arguments, or the ParameterizedType cast fails. With fewer than two arguments, viewModel
      // stays null.
      Class<? extends AbsActivityModel> modelClass = ((Class<?>) types[1]).asSubclass(AbsActivityModel.class);
      // 4. get ViewModel instance
      viewModel = (M) ViewModelProviders.of(this).get(modelClass);
      // 5. setup view model
      onViewModelReady();
      // 6. observe view model changes
      viewModel.getPageData().observe(this, this::onPageLoaded);
      viewModel.getBoundaryPageData().observe(this, this::onBoundaryChanged);
    }
  }

  public abstract void onBoundaryChanged(Boolean isBound);

  public void onViewModelReady() {}

  public abstract void initView();

  public abstract void onPageLoaded(PagedList<T> page);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initView();

    initViewModel();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home button closes the activity; all other items go to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
