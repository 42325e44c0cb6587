package com.bravalia.qualetec.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.rest.user.CreateUserResponse;
import com.bravalia.qualetec.account.rest.user.UserBeeen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A signed-in phone number becomes a user on the backend: the first time it is new (the screens then
 * open profile creation), later it is the same user; the token and the user are kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateUserTest {

    @Test
    public void firstSignInCreatesTheUserAndTheNextFindsIt() throws InterruptedException {
        CreateUserResponse first = signIn("+919000000001");
        assertTrue(first.getData().isNewUser());
        String id = first.getData().getUser().getUserId();
        assertNotNull(id);
        assertTrue(PreferenceUtills.getInstance(CalendarApplication.getInstance()).isLogin());
        assertEquals("+919000000001", Utils.getUserBeen().getUserMob());

        CreateUserResponse again = signIn("+919000000001");
        assertFalse(again.getData().isNewUser());
        assertEquals(id, again.getData().getUser().getUserId());
    }

    private static CreateUserResponse signIn(String phone) throws InterruptedException {
        UserBeeen user = new UserBeeen();
        user.setUserMob(phone);
        user.setLoginType(0);
        CreateUserViewModel viewModel = new CreateUserViewModel();
        List<CreateUserResponse> answers = new ArrayList<>();
        viewModel.responseLiveData.observeForever(answers::add);
        viewModel.createUser(user);
        long end = System.currentTimeMillis() + 30000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, answers.size());
        assertNotNull(answers.get(0));
        return answers.get(0);
    }
}
