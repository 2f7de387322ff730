/*
 * Holds the rating count and rating total for a referenced object, whose type, id and object come
 * from the inherited reference. It derives the average rating from these two numbers, rounded to
 * one decimal.
 */
package com.oblavel.codebeamer.persistence.dto;

import com.oblavel.codebeamer.persistence.dto.base.ReferenceDto;

/**
 * Contains rating statistics for a rateable object.
 */
@SuppressWarnings("serial")
public class ObjectRatingStatsDto extends ReferenceDto {

    private long numberOfRatings;
    private long ratingTotal;

    public Integer getEntityTypeId() {
        return getTypeId();
    }

    public Integer getEntityId() {
        return getId();
    }

    public Object getReferencedObject() {
        return getDto();
    }

    public long getNumberOfRatings() {
        return numberOfRatings;
    }

    public void setNumberOfRatings( long numberOfRatings ) {
        this.numberOfRatings = numberOfRatings;
    }

    public long getRatingTotal() {
        return ratingTotal;
    }

    public void setRatingTotal( long totalRating ) {
        this.ratingTotal = totalRating;
    }
    
    /**
     * Zero ratings return 0 instead of dividing by zero. Example: a total of 17 over 4 ratings is
     * 4.25, which becomes 42.5 after multiplying by 10, 43 after Math.round, and 4.3 after
     * dividing by 10.
     */
    public double getAverageRating() {
    	if(numberOfRatings == 0) {
    		return 0;
    	}
    	
    	double avg = (double)ratingTotal / (double)numberOfRatings;
    	
    	// round to one decimal place
    	avg = Math.round(avg*10);
    	avg = avg/10;

    	return avg;
    }

    @Override
	public String toString() {
		return "ObjectRatingStatsDto[" + super.toString() + ", averageRating=" + getAverageRating() + ", numberOfRatings=" + numberOfRatings + "]";
	}


}
