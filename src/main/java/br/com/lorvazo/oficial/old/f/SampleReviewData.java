/*
 * Builds a fixed, in-memory list of three ProfileReview objects filled with hard-coded values, all
 * for the same car and month.
 */
package br.com.lorvazo.oficial.old.f;

import br.com.lorvazo.oficial.old.vo.profile.ProfileReview;

import java.util.ArrayList;

public class SampleReviewData {

    /**
     * Returns a new list on each call, in the order review1, review2, review3, so changes a caller
     * makes to it do not carry over to later calls.
     */
    public static ArrayList<ProfileReview> createSampleReviews() {
        // primera review exemple
        ProfileReview review1 = new ProfileReview();
        review1.setFacebookId("100000000000001");
        review1.setTitleCar("Renault Logan");
        review1.setName("Carlos Eduardo");
        review1.setFullName("Carlos Eduardo Souza Lima");
        review1.setDateReview("Maio de 2015");
        // The star counts are 3, 4 and 3 across the three entries, which averages to about 3.33
        // when a screen averages them.
        review1.setNumberStars(3);
        review1.setDescReview("Um bom carro, e uma atenção especial a todos dos detalhes");

        // segunda review exemple
        ProfileReview review2 = new ProfileReview();
        review2.setFacebookId("100000000000002");
        review2.setTitleCar("Renault Logan");
        review2.setName("Pedro");
        review2.setFullName("Pedro Alves");
        review2.setDateReview("Maio de 2015");
        review2.setNumberStars(4);
        review2.setDescReview("Gostei do carro e espero voltar a alugar o carro novamente. Muito obrigado.");

        // terceira review exemple
        ProfileReview review3 = new ProfileReview();
        // The third entry repeats every value of the first, so the list holds two reviews from one
        // Facebook id as separate objects.
        review3.setFacebookId("100000000000001");
        review3.setTitleCar("Renault Logan");
        review3.setName("Carlos Eduardo");
        review3.setFullName("Carlos Eduardo Souza Lima");
        review3.setDateReview("Maio de 2015");
        review3.setNumberStars(3);
        review3.setDescReview("Um bom carro, e uma atenção especial a todos dos detalhes");

        ArrayList<ProfileReview> listAluguelReviews = new ArrayList<>();
        listAluguelReviews.add(review1);
        listAluguelReviews.add(review2);
        listAluguelReviews.add(review3);
        return listAluguelReviews;
    }
}
