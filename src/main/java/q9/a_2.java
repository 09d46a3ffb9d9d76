/*
 * Starts a block with a receiver, or resumes a given continuation, through helper calls. If
 * starting throws, the failure is reported to the completion and then rethrown.
 */
package q9;

import d9.l_2;
import d9.p_2;

import p9.k_2;

import t8.i_2;
import t8.j_2;
import t8.n_2;

import w8.d_2;

public final class a_2 {
   /**
    * Any throwable from building or starting the block goes to a, which resumes completion with
    * the failure before rethrowing it.
    */
   public static final <R, T> void b(p_2<? super R, ? super d_2<? super T>, ? extends Object> block, R receiver, d_2<? super T> completion, final l_2<? super Throwable, n_2> onCancellation) {
      try {
         d_2 coroutine = x8.b_2.b(x8.b_2.a(block, receiver, completion));
         i_2.a_2 resultCompanion = i_2.b;
         k_2.b(coroutine, i_2.b(n_2.a), onCancellation);
      } catch (Throwable e) {
         a(completion, e);
      }

   }

   public static void d(p_2 block, Object receiver, d_2 completion, l_2 onCancellation, int mask, Object marker) {
      // Bit 4 of mask selects the default, so onCancellation becomes null. For example, mask 4
      // passes null and mask 0 keeps the given listener.
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      b(block, receiver, completion, onCancellation);
   }

   /**
    * Works like b but starts an existing continuation, and failures are reported to caller
    * instead.
    */
   public static final void c(d_2<? super n_2> continuation, d_2<?> caller) {
      try {
         d_2 coroutine = x8.b_2.b(continuation);
         i_2.a_2 resultCompanion = i_2.b;
         k_2.c(coroutine, i_2.b(n_2.a), null, 2, null);
      } catch (Throwable e) {
         a(caller, e);
      }

   }

   // Resumes the continuation with the failure, then rethrows it.
   private static final void a(d_2<?> completion, Throwable e) {
      try {
         i_2.a_2 resultCompanion = i_2.b;
         completion.resumeWith(i_2.b(j_2.a(e)));
         // Throwing e inside the try sends it to the catch; if resumeWith itself throws, that
         // failure is rethrown in its place.
         throw e;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets a checked throwable escape without a throws clause. The declared
    * return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
