package com.aspose.email;
import com.aspose.email.internal.core.BooleanParser;
import com.aspose.email.internal.core.Converter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.globalization.CultureInfoProvider;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AndType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainmentComparisonType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainmentModeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainsExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExistsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OrType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import java.util.Iterator;

abstract class ExchangeClientBase3 extends EWSClient {

    static final Dictionary<PropertyDescriptor, PropertyValueParser> propertyValueParsers = new Dictionary<>();
    private ExchangeImpersonationType impersonation;

    abstract static class PropertyValueParser {
        abstract int parse(String value);
    }

    // Converts a search restriction node into an Exchange search expression, with one helper
    // per kind of comparison; grouping nodes are converted recursively.
    SearchExpressionType buildSearchExpression(SignedData restriction) {
        if (restriction == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        SearchExpressionType expression = null;
        if (restriction.getAttributes() != null) {
            if (restriction.getAttributes().get(ImapKeywords.fetchKeyword) != null) {
                String operation = restriction.getAttributes().get(ImapKeywords.fetchKeyword).getValue();
                com.aspose.email.system.collections.generic.List<SearchExpressionType> expressions = new com.aspose.email.system.collections.generic.List<SearchExpressionType>();
                if (ImapKeywords.searchKeyword.equals(operation)) {
                    expression = new AndType();
                    Iterator iterator = restriction.getChildren().iterator();
                    while (iterator.hasNext()) {
                        expressions.addItem(buildSearchExpression((SignedData) iterator.next()));
                    }

                    ((AndType) expression).setItems(expressions.toArray(new SearchExpressionType[0]));
                }

                if ("".equals(operation)) {
                    expression = new OrType();
                    Iterator iterator = restriction.getChildren().iterator();
                    while (iterator.hasNext()) {
                        expressions.addItem(buildSearchExpression((SignedData) iterator.next()));
                    }

                    ((OrType) expression).setItems(expressions.toArray(new SearchExpressionType[0]));
                }
            } else if (restriction.getAttributes().get(ImapKeywords.selectKeyword) != null) {
                expression = buildPropertyComparison(restriction);
                if (expression == null) {
                    throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
                }
            }
        }

        return expression;
    }

    private SearchExpressionType buildPropertyComparison(SignedData restriction) {
        if (restriction == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (restriction.getAttributes() != null) {
            String property = StringHelper.EMPTY;
            String operation = StringHelper.EMPTY;
            String value = StringHelper.EMPTY;
            boolean isCaseSensitive = true;

            if (restriction.getAttributes().get(ImapKeywords.listKeyword) != null) {
                boolean[] tempVar = new boolean[]{isCaseSensitive};
                BooleanParser.tryParse(restriction.getAttributes().get(ImapKeywords.listKeyword).getValue(),
                        tempVar);
                isCaseSensitive = tempVar[0];
            }

            if (restriction.getAttributes().get(ImapKeywords.selectKeyword) != null) {
                property = restriction.getAttributes().get(ImapKeywords.selectKeyword).getValue();
            }

            if (restriction.getAttributes().get(ImapKeywords.examineKeyword) != null) {
                operation = restriction.getAttributes().get(ImapKeywords.examineKeyword).getValue();
            }

            if (restriction.getAttributes().get(ImapKeywords.statusKeyword) != null) {
                value = restriction.getAttributes().get(ImapKeywords.statusKeyword).getValue();
            }

            if (StringHelper.isNullOrEmpty(property) || StringHelper.isNullOrEmpty(operation)) {
                return null;
            }

            switch (stringSwitchMap.indexOf(property)) {
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 48:
                    return buildStringPropertyComparison(property, operation, value, isCaseSensitive);
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 47:
                    DateTime date = DateTime.parse(value, CultureInfoProvider.getCulture()).Clone();
                    int withTime = value.length() > 12 ? 1 : 0;
                    return buildDateComparison(property, operation, date.Clone(), withTime);
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                    return buildCalendarFlagComparison(property, operation, value);
                case 35:
                    return buildUnindexedFieldSearch(property, operation, value);
                case 36:
                    return buildItemSizeComparison(property, operation, value);
                default:
                    if (StringHelper.startsWith(property,
                            ExtendedPropertiesComparisonField.namePrefix)) {
                        byte[] extendedPropId = Converter.toByteArray(FieldNameHelper.normalize(StringHelper.replace(
                                property, ExtendedPropertiesComparisonField.namePrefix, "")));

                        String propertyId = CodePage.getInstance().getString(extendedPropId);
                        PropertyDescriptor propDescriptor = PropertyDescriptor.parse(propertyId);

                        PathToExtendedFieldType propertyPath = toPathToExtendedField(propDescriptor);

                        if (QuerySymbols.markerF.equals(operation)) {
                            ExistsType existsType = new ExistsType();
                            existsType.setItem(ObjectFactory.getFactoryPath(propertyPath));
                            if (ResourceStringDecoder.decode(new byte[]{})
                                    .equals(value)) {
                                return existsType;
                            }

                            NotType notType = new NotType();
                            notType.setItem(existsType);
                            return notType;
                        }

                        switch (propDescriptor.getDataType()) {
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 20:
                                return buildElementComparison(propertyPath, operation, value);
                            case 64:
                                DateTime compareDate = DateTime.parse(value, CultureInfoProvider.getCulture())
                                        .Clone();
                                int flag = value.length() > 12 ? 1 : 0;
                                return buildFieldDateComparison(propertyPath, operation, compareDate.Clone(),
                                        flag);
                            case 30:
                            case 31:
                                return buildContainsExpression(propertyPath, operation, value,
                                        isCaseSensitive);
                            case 258:
                                return buildEqualityOrNotEqual(propertyPath, operation, value);
                            case 11:
                                return buildBooleanFlagEquals(propertyPath, operation, value);

                            default:
                                throw new AsposeNotSupportedException();

                        }
                    } else {
                        throw new InvalidOperationException(StringHelper.format(
                                        ResourceStringDecoder.decode(new byte[]{}),
                                        new Object[]{property}));
                    }
            }
        }

        return null;
    }

    private SearchExpressionType buildItemSizeComparison(String property, String operation,
                                                         String value) {
        PathToUnindexedFieldType resultType = new PathToUnindexedFieldType();
        switch (stringSwitchMap.indexOf(property)) {
            case 36:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_SIZE);
                break;
            default:
                throw new InvalidOperationException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{property}));
        }

        return buildElementComparison(resultType, operation, value);
    }

    private SearchExpressionType buildElementComparison(BasePathToElementType propertyPath,
                                                        String operator, String value) {
        ConstantValueType queryValue = new ConstantValueType();
        queryValue.setValue(value);
        FieldURIOrConstantType queryValuePath = new FieldURIOrConstantType();
        queryValuePath.setItem(queryValue);

        switch (stringSwitchMap.indexOf(operator)) {
            case 37:
                IsLessThanType ltExpression = new IsLessThanType();
                ltExpression.setItem(propertyPath);
                ltExpression.setFieldURIOrConstant(queryValuePath);
                return ltExpression;
            case 38:
                IsLessThanOrEqualToType leExpression = new IsLessThanOrEqualToType();
                leExpression.setItem(propertyPath);
                leExpression.setFieldURIOrConstant(queryValuePath);
                return leExpression;
            case 39:
                IsGreaterThanType gtExpression = new IsGreaterThanType();
                gtExpression.setItem(propertyPath);
                gtExpression.setFieldURIOrConstant(queryValuePath);
                return gtExpression;
            case 40:
                IsGreaterThanOrEqualToType geExpression = new IsGreaterThanOrEqualToType();
                geExpression.setItem(propertyPath);
                geExpression.setFieldURIOrConstant(queryValuePath);
                return geExpression;
            case 41:
                return buildEqualityExpression(operator, propertyPath, queryValuePath);
            case 42:
                return negateIfPresent(null, operator, propertyPath, queryValuePath);
            default:
                throw new AsposeNotSupportedException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{operator}));
        }
    }

    private SearchExpressionType negateIfPresent(SearchExpressionType toNegate, String operation,
                                                 BasePathToElementType propertyPath, FieldURIOrConstantType queryValuePath) {
        if (toNegate == null) {
            return buildEqualityExpression(operation, propertyPath, queryValuePath);
        }

        NotType result = new NotType();
        result.setItem(toNegate);
        return result;
    }

    private SearchExpressionType buildEqualityExpression(String operation,
                                                         BasePathToElementType propertyPath, FieldURIOrConstantType queryValuePath) {
        IsEqualToType eqExpression = new IsEqualToType();
        eqExpression.setItem(propertyPath);
        eqExpression.setFieldURIOrConstant(queryValuePath);
        return "=".equals(operation)
                ? eqExpression
                : negateIfPresent(eqExpression, operation, propertyPath, queryValuePath);
    }

    private SearchExpressionType buildCalendarFlagComparison(String property, String operation,
                                                             String value) {
        PathToUnindexedFieldType resultType = new PathToUnindexedFieldType();
        switch (stringSwitchMap.indexOf(property)) {
            case 27:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_IS_RECURRING);
                break;
            case 28:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_IS_CANCELLED);
                break;
            case 29:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_IS_ORGANIZER);
                break;
            case 30:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_IS_ALL_DAY_EVENT);
                break;
            case 31:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_IS_MEETING);
                break;
            case 32:
                resultType.setFieldURI(UnindexedFieldURIType.MESSAGE_IS_READ);
                break;
            case 33:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_HAS_ATTACHMENTS);
                break;
            case 34:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_IS_SUBMITTED);
                break;
            default:
                throw new InvalidOperationException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{property}));
        }

        return buildBooleanFlagEquals(resultType, operation, value);
    }

    private SearchExpressionType buildBooleanFlagEquals(BasePathToElementType propertyPath,
                                                        String operator, String value) {
        ConstantValueType queryValue = new ConstantValueType();
        queryValue.setValue(StringHelper
                .areEqual(ResourceStringDecoder.decode(new byte[]{}), value,
                        CodePages.getFallbackCodePage()) ? "1" : "0");

        switch (stringSwitchMap.indexOf(operator)) {
            case 41:
                IsEqualToType eqQueryExpression = new IsEqualToType();
                eqQueryExpression.setItem(propertyPath);
                FieldURIOrConstantType qfValuePath = new FieldURIOrConstantType();
                qfValuePath.setItem(queryValue);
                eqQueryExpression.setFieldURIOrConstant(qfValuePath);

                return eqQueryExpression;

            default:
                throw new NotSupportedException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{operator}));
        }
    }

    private SearchExpressionType buildEqualityOrNotEqual(BasePathToElementType propertyPath,
                                                         String operator, String value) {
        ConstantValueType queryValue = new ConstantValueType();
        queryValue.setValue(value);
        FieldURIOrConstantType qfValuePath = new FieldURIOrConstantType();
        qfValuePath.setItem(queryValue);

        switch (stringSwitchMap.indexOf(operator)) {
            case 41:
                IsEqualToType eqQueryExpression = new IsEqualToType();
                eqQueryExpression.setItem(propertyPath);
                eqQueryExpression.setFieldURIOrConstant(qfValuePath);

                return eqQueryExpression;
            case 42:
                IsEqualToType eqQueryExpressionIfNotExists = new IsEqualToType();
                eqQueryExpressionIfNotExists.setItem(propertyPath);
                eqQueryExpressionIfNotExists.setFieldURIOrConstant(qfValuePath);
                NotType notQueryExpression = new NotType();
                notQueryExpression.setItem(eqQueryExpressionIfNotExists);
                return notQueryExpression;
            default:
                throw new AsposeNotSupportedException("Operation '{0}' is not supported",
                        operator);
        }
    }

    private SearchExpressionType buildStringPropertyComparison(String property, String operation,
                                                               String value, boolean caseInsensitive) {
        PathToUnindexedFieldType resultType = new PathToUnindexedFieldType();

        switch (stringSwitchMap.indexOf(property)) {
            case 13:
                resultType.setFieldURI(UnindexedFieldURIType.MESSAGE_INTERNET_MESSAGE_ID);
                break;
            case 14:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_DISPLAY_TO);
                break;
            case 15:
            case 17:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_BODY);
                break;
            case 18:
                resultType.setFieldURI(UnindexedFieldURIType.MESSAGE_CC_RECIPIENTS);
                break;
            case 19:
                resultType.setFieldURI(UnindexedFieldURIType.MESSAGE_FROM);
                break;
            case 20:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_SUBJECT);
                break;
            case 16:
                resultType.setFieldURI(UnindexedFieldURIType.MESSAGE_BCC_RECIPIENTS);
                break;
            case 21:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_ITEM_CLASS);
                break;
            case 48:
                resultType.setFieldURI(UnindexedFieldURIType.PERSONA_DISPLAY_NAME);
                break;
            case 12:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_LOCATION);
                break;
            case 10:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_START_TIME_ZONE_ID);
                break;
            case 11:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_END_TIME_ZONE_ID);
                break;
            default:
                throw new InvalidOperationException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{property}));
        }

        return buildContainsExpression(resultType, operation, value, caseInsensitive);
    }

    private SearchExpressionType buildContainsExpression(BasePathToElementType propertyPath,
                                                         String operation, String value, boolean caseInsensitive) {
        ConstantValueType queryValue = new ConstantValueType();
        queryValue.setValue(value);

        switch (stringSwitchMap.indexOf(operation)) {
            case 41:
                ContainsExpressionType containsQueryExpression = new ContainsExpressionType();
                containsQueryExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                containsQueryExpression.setConstant(queryValue);
                containsQueryExpression.setContainmentComparison(
                        caseInsensitive
                                ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                : ContainmentComparisonType.EXACT);
                containsQueryExpression.setContainmentMode(ContainmentModeType.FULL_STRING);
                return containsQueryExpression;

            case 42:
                ContainsExpressionType negatedContainsExpression = new ContainsExpressionType();
                negatedContainsExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                negatedContainsExpression.setConstant(queryValue);
                negatedContainsExpression.setContainmentComparison(
                        caseInsensitive
                                ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                : ContainmentComparisonType.EXACT);
                negatedContainsExpression.setContainmentMode(ContainmentModeType.FULL_STRING);
                NotType notContains = new NotType();
                notContains.setItem(negatedContainsExpression);
                return notContains;

            case 43:
                ContainsExpressionType likeQueryExpression = new ContainsExpressionType();
                likeQueryExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                likeQueryExpression.setConstant(queryValue);
                likeQueryExpression.setContainmentComparison(
                        caseInsensitive
                                ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                : ContainmentComparisonType.EXACT);
                likeQueryExpression.setContainmentMode(ContainmentModeType.SUBSTRING);
                return likeQueryExpression;

            case 44:
                ContainsExpressionType notLikeQueryExpression = new ContainsExpressionType();
                notLikeQueryExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                notLikeQueryExpression.setConstant(queryValue);
                notLikeQueryExpression.setContainmentComparison(
                        caseInsensitive
                                ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS
                                : ContainmentComparisonType.EXACT);
                notLikeQueryExpression.setContainmentMode(ContainmentModeType.SUBSTRING);
                NotType notLike = new NotType();
                notLike.setItem(notLikeQueryExpression);
                return notLike;
            case 45:
                queryValue.setValue(StringHelper.EMPTY);
                ContainsExpressionType containsMarkerNAExpression = new ContainsExpressionType();
                containsMarkerNAExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                containsMarkerNAExpression.setConstant(queryValue);
                containsMarkerNAExpression.setContainmentComparison(
                        ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS);
                containsMarkerNAExpression.setContainmentMode(ContainmentModeType.FULL_STRING);
                return containsMarkerNAExpression;
            case 46:
                queryValue.setValue(StringHelper.EMPTY);
                ContainsExpressionType containsNotEmptyMarkerNAExpression = new ContainsExpressionType();
                containsNotEmptyMarkerNAExpression.setItem(ObjectFactory.getFactoryPath(propertyPath));
                containsNotEmptyMarkerNAExpression.setConstant(queryValue);
                containsNotEmptyMarkerNAExpression.setContainmentComparison(
                        ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS);
                containsNotEmptyMarkerNAExpression.setContainmentMode(ContainmentModeType.FULL_STRING);
                NotType notEmptyMarkerNA = new NotType();
                notEmptyMarkerNA.setItem(containsNotEmptyMarkerNAExpression);
                return notEmptyMarkerNA;

            default:
                throw new NotSupportedException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{operation}));
        }
    }

    private SearchExpressionType buildDateComparison(String property, String operation,
                                                     DateTime date, int withTime) {
        PathToUnindexedFieldType resultType = new PathToUnindexedFieldType();

        switch (stringSwitchMap.indexOf(property)) {
            case 25:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);
                break;
            case 26:
                resultType.setFieldURI(UnindexedFieldURIType.ITEM_DATE_TIME_SENT);
                break;
            case 22:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_START);
                break;
            case 23:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_ORIGINAL_START);
                break;
            case 24:
                resultType.setFieldURI(UnindexedFieldURIType.CALENDAR_END);
                break;
            case 47:
                resultType.setFieldURI(UnindexedFieldURIType.PERSONA_CREATION_TIME);
                break;
            default:
                break;
        }

        return buildFieldDateComparison(resultType, operation, date.Clone(), withTime);
    }

}
