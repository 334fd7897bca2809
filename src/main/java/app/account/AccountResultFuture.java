/*
 * Turns an asynchronous account-service reply into a blocking AccountManagerFuture. A subclass
 * implements doRequest to send its request with getResponse() as the reply channel, and start()
 * calls it and hands back this future. Replies reach the ResponseCallback stub: onResult may
 * launch an Intent on the activity, send the request again, or complete the future with the
 * bundle; onError either cancels the future or fails it with an exception from createException.
 * getResult blocks in awaitResult, which turns FutureTask exceptions into AccountManager's checked
 * exceptions, and done() posts the optional callback once the future finishes.
 */
package app.account;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountManagerResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import strings.StringDecoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"LOooo0oo/o00Oo0;",
		"Ljava/util/concurrent/FutureTask;", "Landroid/os/Bundle;", "Landroid/accounts/AccountManagerFuture;", "", "bundle", "", "", "", "", "", "timeout", "Ljava/util/concurrent/TimeUnit;", "unit", "done", "(Ljava/lang/Long;Ljava/util/concurrent/TimeUnit;)Landroid/os/Bundle;", "", "code", "", "message", "Ljava/lang/Exception;", "Lkotlin/Exception;", "Landroid/os/Handler;", "handler", "Landroid/accounts/AccountManagerCallback;", "callback", "future", "Landroid/app/Activity;", "mActivity", "Landroid/app/Activity;", "", "()Landroid/app/Activity;", "mHandler", "Landroid/os/Handler;", "", "()Landroid/os/Handler;", "mCallback", "Landroid/accounts/AccountManagerCallback;", "", "()Landroid/accounts/AccountManagerCallback;", "Landroid/accounts/IAccountManagerResponse;", "mResponse", "Landroid/accounts/IAccountManagerResponse;", "", "()Landroid/accounts/IAccountManagerResponse;", "<init>", "(Landroid/app/Activity;Landroid/os/Handler;Landroid/accounts/AccountManagerCallback;)V", "core_release"}, k = 1, mv = {1, 6, 0})
public abstract class AccountResultFuture extends FutureTask<Bundle> implements AccountManagerFuture<Bundle> {
	@Nullable
	public final Activity activity;
	@NotNull
	public final Handler handler;
	@Nullable
	public final AccountManagerCallback<Bundle> callback;
	@NotNull
	public final Handler mainHandler;
	@NotNull
	public final IAccountManagerResponse response;

	public AccountResultFuture(@Nullable Activity activity, @NotNull Handler handler, @Nullable AccountManagerCallback<Bundle> accountManagerCallback) {
		// The result never comes from this Callable: if run() were called, the future would fail
		// with IllegalStateException. Results arrive only through set and setException from the
		// response stub.
		super(AccountResultFuture::throwUnsupported);
		Intrinsics.checkNotNullParameter(handler, StringDecoder.decode(new byte[]{}, new byte[]{}));
		this.activity = activity;
		this.handler = handler;
		this.callback = accountManagerCallback;
		// Fallback for postCallback when it is given a null handler; done() passes the checked
		// non-null handler field, so the fallback applies only to direct calls with null.
		this.mainHandler = new Handler(Looper.getMainLooper());
		// One reply stub per future; as an inner class it completes this instance.
		this.response = new ResponseCallback();
	}

	public static final Bundle throwUnsupported() {
		throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	// Accessors that let the inner stub reach createException and the protected setException of
	// FutureTask.
	public static final /* synthetic */ Exception buildException(AccountResultFuture accountResultFuture, int errorCode, String errorMessage) {
		return accountResultFuture.createException(errorCode, errorMessage);
	}

	public static final /* synthetic */ void setError(AccountResultFuture accountResultFuture, Throwable th) {
		accountResultFuture.setException(th);
	}

	// Runs on the handler's thread and passes the future itself to the callback; because done()
	// posts it only after completion, the callback's getResult returns without blocking.
	public static final void runCallback(AccountManagerCallback accountManagerCallback, AccountManagerFuture accountManagerFuture) {
		Intrinsics.checkNotNullParameter(accountManagerCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(accountManagerFuture, StringDecoder.decode(new byte[]{}, new byte[]{}));
		accountManagerCallback.run(accountManagerFuture);
	}

	@Override
	@Nullable
	public Bundle getResult(long timeout, @NotNull TimeUnit timeUnit) throws OperationCanceledException, IOException, AuthenticatorException {
		Intrinsics.checkNotNullParameter(timeUnit, StringDecoder.decode(new byte[]{}, new byte[]{}));
		return awaitResult(Long.valueOf(timeout), timeUnit);
	}

	// A null timeout means an unbounded get(); if a timed get returns null, the code still falls
	// back to an untimed get().
	public final Bundle awaitResult(Long timeout, TimeUnit timeUnit) throws OperationCanceledException, IOException, AuthenticatorException {
		try {
			Bundle result;
			if (timeout == null) {
				result = (Bundle)null;
			}
			else {
				result = get(timeout, timeUnit);
			}
			return result == null ? get() : result;
		} catch (CancellationException cancellationException) {
			throw new OperationCanceledException();
		} catch (InterruptedException interruptedException) {
			throw new OperationCanceledException();
		} catch (TimeoutException timeoutException) {
			throw new OperationCanceledException();
		} catch (ExecutionException executionException) {
			// Unwraps the failure stored by setException. For example,
			// ERROR_CODE_UNSUPPORTED_OPERATION becomes UnsupportedOperationException in
			// createException and leaves here as AuthenticatorException; IllegalArgumentException
			// goes out as a RuntimeException, and a RemoteException stored by start() ends up
			// wrapped in IllegalStateException.
			Throwable cause = executionException.getCause();
			if (cause instanceof IOException) {
				throw (IOException)cause;
			}
			if (cause instanceof UnsupportedOperationException) {
				throw new AuthenticatorException(cause);
			}
			if (cause instanceof AuthenticatorException) {
				throw (AuthenticatorException)cause;
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException)cause;
			}
			if (cause instanceof Error) {
				throw (Error)cause;
			}
			throw new IllegalStateException(cause);
		} finally {
			// Runs on every exit. On a finished future it has no effect; after a timeout or
			// interrupt it marks the pending future cancelled, which triggers done() and so the
			// callback.
			cancel(true);
		}
	}

	@Override
	public void done() {
		AccountManagerCallback<Bundle> accountManagerCallback = this.callback;
		if (accountManagerCallback != null) {
			postCallback(this.handler, accountManagerCallback, (AccountManagerFuture<Bundle>)this);
		}
	}

	// Maps service error codes to exceptions that awaitResult knows how to rethrow;
	// ERROR_CODE_NETWORK_ERROR, for instance, reaches the caller of getResult as IOException.
	// Codes not listed fall through to AuthenticatorException.
	public final Exception createException(int errorCode, String errorMessage) {
		if (errorCode == AccountManager.ERROR_CODE_NETWORK_ERROR) {
			return new IOException(errorMessage);
		}
		if (errorCode == AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION) {
			return new UnsupportedOperationException(errorMessage);
		}
		if (errorCode == AccountManager.ERROR_CODE_INVALID_RESPONSE) {
			return new AuthenticatorException(errorMessage);
		}
		return errorCode == AccountManager.ERROR_CODE_BAD_ARGUMENTS ? new IllegalArgumentException(errorMessage) : new AuthenticatorException(errorMessage);
	}

	@Override
	public void set(@NotNull Bundle bundle) {
		Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
		super.set(bundle);
	}

	public final void postCallback(Handler handler, AccountManagerCallback<Bundle> accountManagerCallback, AccountManagerFuture<Bundle> accountManagerFuture) {
		(handler == null ? this.mainHandler : handler).post(() -> runCallback(accountManagerCallback, accountManagerFuture));
	}

	@Nullable
	public final Activity getActivity() {
		return this.activity;
	}

	@Nullable
	public final AccountManagerCallback<Bundle> getCallback() {
		return this.callback;
	}

	// The stub a subclass must hand to the service in doRequest so that replies complete this
	// future.
	@NotNull
	public final IAccountManagerResponse getResponse() {
		return this.response;
	}

	@NotNull
	public final Handler getHandler() {
		return this.handler;
	}

	@Override
	@Nullable
	public Bundle getResult() throws OperationCanceledException, IOException, AuthenticatorException {
		// Waits with no time limit.
		return this.awaitResult((Long)null, (TimeUnit)null);
	}

	// Sends the request. It is called by start() and called again by onResult when the reply asks
	// for the request to be repeated.
	public abstract void doRequest() throws RemoteException;

	@NotNull
	public final AccountManagerFuture<Bundle> start() {
		try {
			doRequest();
		} catch (RemoteException remoteException) {
			setException(remoteException);
		}
		return this;
	}

	@Metadata(bv = {}, d1 = "", d2 = {"LOooo0oo/o00Oo0$OooO00o;",
			"Landroid/accounts/IAccountManagerResponse$Stub;", "Landroid/os/Bundle;", "bundle", "", "onResult", "", "code", "", "message", "onError", "<init>", "(LOooo0oo/o00Oo0;)V", "core_release"}, k = 1, mv = {1, 6, 0})
	public final class ResponseCallback extends IAccountManagerResponse.Stub {
		public ResponseCallback() {
			Intrinsics.checkNotNullParameter(AccountResultFuture.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		@Override
		public void onError(int errorCode, @NotNull String errorMessage) {
			Intrinsics.checkNotNullParameter(errorMessage, StringDecoder.decode(new byte[]{}, new byte[]{}));
			// ERROR_CODE_CANCELED and the two literal codes tested here cancel the future, making
			// getResult throw OperationCanceledException; any other code fails the future with a
			// mapped exception.
			if (errorCode != AccountManager.ERROR_CODE_CANCELED && errorCode != 100 && errorCode != 101) {
				AccountResultFuture outer = AccountResultFuture.this;
				AccountResultFuture.setError(outer, AccountResultFuture.buildException(outer, errorCode, errorMessage));
				return;
			}
			AccountResultFuture.this.cancel(true);
		}

		@Override
		public void onResult(@NotNull Bundle bundle) {
			Intrinsics.checkNotNullParameter(bundle, StringDecoder.decode(new byte[]{}, new byte[]{}));
			try {
				Intent intent = (Intent)bundle.getParcelable(StringDecoder.decode(new byte[]{}, new byte[]{}));
				// When the bundle carries an Intent and an activity is present, the Intent is
				// launched and the future stays pending until a later reply.
				if (intent != null && AccountResultFuture.this.getActivity() != null) {
					AccountResultFuture.this.getActivity().startActivity(intent);
					return;
				}
				// A true flag in the bundle sends the request again and leaves the future pending;
				// without it the bundle completes the future.
				if (bundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					doRequest();
				}
				else {
					AccountResultFuture.this.set(bundle);
				}
			} catch(RemoteException remoteException) {
				// The helper throws the RemoteException itself, so it leaves onResult unchecked
				// and does not fail the future; the throw keyword here only satisfies the
				// compiler.
				throw sneakyRethrow(remoteException);
			}
		}

		// Rethrows a checked exception without declaring it.
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
