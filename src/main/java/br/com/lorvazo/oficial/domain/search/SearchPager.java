/*
 * Pages a vehicle search: buildParams makes the request for the current page, and advancePage,
 * given a page's result count, moves on or throws for empty, short or final results.
 */
package br.com.lorvazo.oficial.domain.search;

import br.com.lorvazo.oficial.domain.exception.EmptyFirstPageException;
import br.com.lorvazo.oficial.domain.exception.EndOfResultsException;
import br.com.lorvazo.oficial.domain.exception.FewFirstPageResultsException;
import br.com.lorvazo.oficial.vo.SearchVehicleParamVO;

public interface SearchPager {

    SearchVehicleParamVO buildParams();

    void advancePage(int currPage, int resultCount) throws
            EmptyFirstPageException,
            FewFirstPageResultsException,
            EndOfResultsException;
}
